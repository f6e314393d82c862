package com.dravator.basic.main.widget;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Focuses the suggestion input and hands it to the soft keyboard helper.
 */
public final class FeedbackSuggestFocusRunnable implements Runnable {
    public final FeedbackSuggestDialog dialog;

    public FeedbackSuggestFocusRunnable(final FeedbackSuggestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        final View input = this.dialog.input;
        // Focus is requested first, then the keyboard helper gets the same input view.
        input.requestFocus();
        KeyboardUtils.showSoftInput(input);
    }
}
