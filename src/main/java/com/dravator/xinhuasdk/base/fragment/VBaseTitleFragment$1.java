package com.dravator.xinhuasdk.base.fragment;

import android.view.View;

class VBaseTitleFragment$1 implements View.OnClickListener {
    public final VBaseTitleFragment fragment;

    public VBaseTitleFragment$1(VBaseTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        VBaseTitleFragment fragment = this.fragment;
        // The error type is set before the hook runs, so the hook sees the layout already in that
        // state.
        fragment.emptyLayout.setErrorType(2);
        fragment.onClickEmptyLayout();
    }
}
