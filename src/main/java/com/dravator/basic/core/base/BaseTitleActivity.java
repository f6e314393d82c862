package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/**
 * A ViewBinding activity shown below a title bar. initBundle defers to initParam and initWidget
 * to initView; a tap on the empty layout reaches onClickEmptyLayout.
 */
public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {
    public VB binding;
    public TitleBar titleBar;
    public View topView;
    public View viewDivider;
    public ViewGroup contentView;

    @Override
    public void setContentView(View view) {
        View root = getLayoutInflater().inflate(R.layout.fragment_base_title_core, null);
        topView = root.findViewById(R.id.base_title_bar);
        titleBar = (TitleBar) topView;
        viewDivider = root.findViewById(R.id.view_divider);
        contentView = root.findViewById(R.id.base_title_content);
        contentView.addView(view);
        binding = viewBinding;
        super.setContentView(root);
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
