package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

/** A ViewBinding fragment shown below a title bar. */
public abstract class BaseTitleFragment<VB extends ViewBinding> extends BaseViewBindingFragment<VB> {
    public TitleBar titleBar;
    public View viewDivider;
    public EmptyLoad emptyLoad;
    /** The title frame; the content binding's root sits in its layContent. */
    public FragmentBaseTitleVBinding baseTitleBinding;
    /** The content's root view. */
    public ViewGroup rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view gets its own empty and error states; the old ones stay until then, for late answers.
        emptyLoad = null;
        View content = super.onCreateView(inflater, container, savedInstanceState);
        if (content instanceof ViewGroup) {
            rootView = (ViewGroup) content;
        }
        baseTitleBinding = FragmentBaseTitleVBinding.inflate(inflater, container, false);
        titleBar = baseTitleBinding.navTitleBar;
        viewDivider = baseTitleBinding.viewGradientDivider;
        baseTitleBinding.layContent.addView(content);
        onBindViewBefore();
        return baseTitleBinding.getRoot();
    }

    /** Runs once the content sits in the title frame, before the views are set up. */
    public void onBindViewBefore() {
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
