/*
 * Base activity that wraps each subclass layout in a shared frame with a title bar, a divider and
 * an error or empty layout. initContentView inflates that frame and inserts the subclass binding's
 * root into it; initWidget then takes the title, divider and empty views from the frame.
 */
package com.dravator.xinhuasdk.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * 具备通用头部样式
 */
public abstract class VBaseTitleActivity<VB extends ViewBinding,P extends IPresenter> extends VBaseBizActivity<VB,P> {

    public View dividerView;

    public TitleBar titleBar;

    public EmptyLayout emptyLayout;

    public ActivityBaseTitleVBinding titleBinding;

    /**
     * titleBinding is read here, so initContentView must already have run, as onCreate's order
     * ensures; the empty state covers only the content area.
     */
    @Override
    public final EmptyLoad getEmptyLoad() {
        return EmptyLoad.newBuilder()
                .context(titleBinding.viewContent)
                .setOnReloadListener(v -> onClickEmptyLayout()
                )
                .build();
    }

    @Override
    public final void initContentView() {
        titleBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        setContentView(titleBinding.getRoot());
        // binding comes from VBaseActivity's reflection and must be non-null here.
        titleBinding.layContent.addView(binding.getRoot());
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {

        titleBar = titleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(getColor(R.color.black));
        titleBar.setTitle("");
        dividerView = titleBinding.viewGradientDivider;

        emptyLayout = titleBinding.errorEmptyLayout;
        // A tap shows the loading state before the reload hook runs.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onClickEmptyLayout();
        });
    }

    @Override
    public void onClickEmptyLayout() {

    }

}
