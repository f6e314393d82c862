/*
 * Dagger members injector for VBaseBizActivity that injects nothing.
 */
package com.dravator.xinhuasdk.base.activity;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

public final class VBaseBizActivity_MembersInjector<VB extends ViewBinding,P extends IPresenter> implements MembersInjector<VBaseBizActivity<VB,P>> {

    /**
     * Empty body: the instance is left unchanged.
     */
    @Override
    public void injectMembers(VBaseBizActivity<VB, P> instance) {
    }

}
