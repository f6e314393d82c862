package com.dravator.xinhuasdk.base.fragment;

import android.view.View;

import com.dravator.xinhuasdk.widget.emptyLoadEngine.callback.Callback;

/**
 * Reload callback for EmptyLoad on viewContent. It forwards to the same hook as the layout click.
 */
class VBaseTitleFragment$2 implements Callback.OnReloadListener {
    public final VBaseTitleFragment fragment;

    public VBaseTitleFragment$2(VBaseTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReload(View view) {
        fragment.onClickEmptyLayout();
    }
}
