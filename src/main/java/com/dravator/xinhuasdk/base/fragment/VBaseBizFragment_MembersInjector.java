/*
 * A Dagger members injector for VBaseBizFragment whose injectMembers does nothing, so the
 * instance's fields stay as they were.
 */
package com.dravator.xinhuasdk.base.fragment;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

public final class VBaseBizFragment_MembersInjector<VB extends ViewBinding,P extends IPresenter> implements MembersInjector<VBaseBizFragment<VB, P>> {

    @Override
    public void injectMembers(VBaseBizFragment<VB, P> instance) {
    }

}
