package com.dravator.basic.core.widget.comment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class NewsCommentFragment$1 extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public final void onStateChanged(View view, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            throw null;
        }
    }

    /**
     * Slide progress has no effect here; only state changes are handled.
     */
    @Override
    public final void onSlide(View view, float slideOffset) {

    }
}
