package com.dravator.basic.core.widget.comment;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * This callback acts only on STATE_DRAGGING. All other state changes and every slide event pass
 * with no effect.
 */
class MediaNewsCommentFragment$1 extends BottomSheetBehavior.BottomSheetCallback {
    MediaNewsCommentFragment$1() {
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING)
            throw null;
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
