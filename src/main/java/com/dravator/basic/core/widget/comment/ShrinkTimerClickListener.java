package com.dravator.basic.core.widget.comment;

import android.view.View;

/** A tap on a timed comment's text, expanded (kind 0) or cut short (kind 1), goes to its content listener. */
public final class ShrinkTimerClickListener implements View.OnClickListener {
    public final ShrinkTimerTextView textView;
    public final int kind;

    public ShrinkTimerClickListener(ShrinkTimerTextView textView, int kind) {
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (textView.contentListener != null) {
            textView.contentListener.onCollapseClick();
        }
    }
}
