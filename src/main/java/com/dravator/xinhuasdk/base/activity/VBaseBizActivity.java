/*
 * Base for module activities that hands the application's component to setupActivityComponent
 * before the base onCreate runs.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.base.App;
import com.dravator.xinhuasdk.mvp.IPresenter;

/**
 * 此类为各模块基类
 */
public abstract class VBaseBizActivity<VB extends ViewBinding,P extends IPresenter> extends VBaseActivity<VB> {

    /**
     * The application must be an App. This order runs setupActivityComponent ahead of the
     * signature check, binding inflation and initWidget.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        setupActivityComponent(((App) getApplication()).getAppComponent());
        super.onCreate(savedInstanceState);
    }

}
