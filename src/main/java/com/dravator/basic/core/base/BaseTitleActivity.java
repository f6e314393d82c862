package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * A ViewBinding activity shown below a title bar. initBundle defers to initParam and initWidget
 * to initView; a tap on the empty layout reaches onClickEmptyLayout.
 */
public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
    public VB binding;
    /** The title frame: title bar, divider, and viewContent holding the screen's content (layContent). */
    public FragmentBaseTitleVBinding baseTitleBinding;
    public TitleBar titleBar;
    public View topView;
    public View viewDivider;
    public ViewGroup contentView;
    public EmptyLoad emptyLoad;

    @Override
    public void setContentView(View view) {
        baseTitleBinding = FragmentBaseTitleVBinding.inflate(getLayoutInflater());
        titleBar = baseTitleBinding.navTitleBar;
        topView = titleBar;
        viewDivider = baseTitleBinding.viewGradientDivider;
        contentView = baseTitleBinding.layContent;
        contentView.addView(view);
        binding = viewBinding;
        super.setContentView(baseTitleBinding.getRoot());
    }

    /** The empty and error states of the content area; a tap on them reloads. */
    public EmptyLoad getEmptyLoadX() {
        EmptyLoad.Builder builder = EmptyLoad.newBuilder();
        builder.context = contentView;
        builder.onReloadListener = new ActivityReloadListener(this, 0);
        return builder.build();
    }

    @Override
    public boolean initBundle(@Nullable Bundle bundle) {
        return initParam(bundle);
    }

    public boolean initParam(@Nullable Bundle bundle) {
        return true;
    }

    @Override
    public void initWidget(@Nullable Bundle savedInstanceState) {
        emptyLoad = getEmptyLoadX();
        initView(savedInstanceState);
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    public void onReloadClick(View view) {
        onClickEmptyLayout();
    }

    /** Called when the empty or error layout is tapped. */
    public void onClickEmptyLayout() {
    }

    public void finishActivity(View view) {
        finish();
    }
}
