/*
 * A Dagger members injector for HBaseFragment whose injectMembers does nothing, so no field is
 * set.
 */
package com.dravator.xinhuasdk.base.fragment;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

public final class HBaseFragment_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseFragment<P>> {

    @Override
    public void injectMembers(HBaseFragment<P> instance) {
    }

}
