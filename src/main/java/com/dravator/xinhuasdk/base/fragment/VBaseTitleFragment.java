/*
 * Base fragment that wraps a subclass's view-binding layout inside a shared frame holding a title
 * bar, a gradient divider and an error/empty layout. onBindViewBefore inflates the frame and nests
 * the subclass root into its content container. initContentView returns the frame root. initWidget
 * styles the title bar and sends both the empty-load reload callback and empty-layout taps to the
 * overridable onClickEmptyLayout.
 */
package com.dravator.xinhuasdk.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.dravator.xinhuasdk.R;
import com.dravator.xinhuasdk.databinding.FragmentBaseTitleVBinding;
import com.dravator.xinhuasdk.mvp.IPresenter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

public abstract class VBaseTitleFragment<VB extends ViewBinding, P extends IPresenter> extends
        VBaseBizFragment<VB, P> {

    public FragmentBaseTitleVBinding binding2;

    public TitleBar titleBar;

    public EmptyLayout emptyLayout;

    public View gradientDivider;

    @Override
    public void initWidget(Bundle savedInstanceState) {
        titleBar = binding2.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.colorPrimary);
        titleBar.setTitleColor(context.getColor(R.color.black));
        titleBar.setTitle("");

        gradientDivider = binding2.viewGradientDivider;

        // Builds the empty-load helper over viewContent with a reload listener; the built result
        // is not stored, and the listener is what routes reloads back to this fragment.
        EmptyLoad.Builder builder = EmptyLoad.newBuilder();
        builder.context = binding2.viewContent;
        builder.onReloadListener = new ReloadListener(this);
        builder.build();
        emptyLayout = binding2.errorEmptyLayout;
        emptyLayout.setOnLayoutClickListener(new EmptyLayoutClickListener(this));
    }

    /**
     * Hook run on a tap of the empty layout or on a reload request; it does nothing by default, so
     * subclasses override it to retry their loading.
     */
    public void onClickEmptyLayout() {

    }

    @Override
    public final View initContentView() {
        return binding2.getRoot();
    }

    @Override
    public final void onBindViewBefore() {
        // Must run before initContentView and initWidget, since both read binding2; the subclass
        // binding must already exist, because its root is added into layContent here.
        binding2 = FragmentBaseTitleVBinding.inflate(getLayoutInflater());
        binding2.layContent.addView(binding.getRoot());
    }

    static class EmptyLayoutClickListener implements View.OnClickListener {
        public final VBaseTitleFragment fragment;

        public EmptyLayoutClickListener(VBaseTitleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View view) {
            VBaseTitleFragment fragment = this.fragment;
            // Switches the layout to its loading state before the hook runs, so a retry shows
            // progress at once.
            fragment.emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            fragment.onClickEmptyLayout();
        }
    }

    static class ReloadListener implements Callback.OnReloadListener {
        public final VBaseTitleFragment fragment;

        public ReloadListener(VBaseTitleFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onReload(View view) {
            fragment.onClickEmptyLayout();
        }
    }
}
