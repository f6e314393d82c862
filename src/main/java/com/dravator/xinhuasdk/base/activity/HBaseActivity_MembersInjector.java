/*
 * Declares, with an empty body, a Dagger MembersInjector type for HBaseActivity.
 */
package com.dravator.xinhuasdk.base.activity;

import com.dravator.xinhuasdk.mvp.IPresenter;

import dagger.MembersInjector;

public final class HBaseActivity_MembersInjector<P extends IPresenter> implements MembersInjector<HBaseActivity<P>> {

}
