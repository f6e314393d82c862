package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/** A ViewBinding fragment shown below a title bar. */
public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {
    public TitleBar titleBar;
    public View viewDivider;
    public EmptyLoad emptyLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View content = super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_base_title_core, container, false);
        titleBar = root.findViewById(R.id.base_title_bar);
        viewDivider = root.findViewById(R.id.view_divider);
        ((ViewGroup) root.findViewById(R.id.base_title_content)).addView(content);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (emptyLoad == null) {
            emptyLoad = getEmptyLoadX();
        }
    }

    /** The empty and error states of the content; a tap on them calls onClickEmptyLayout. */
    public EmptyLoad getEmptyLoadX() {
        EmptyLoad.Builder builder = EmptyLoad.newBuilder();
        builder.context = viewBinding.getRoot();
        builder.onReloadListener = v -> onClickEmptyLayout();
        return builder.build();
    }

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    /** Called when the empty or error layout is tapped; reloads nothing by default. */
    public void onClickEmptyLayout() {
    }
}
