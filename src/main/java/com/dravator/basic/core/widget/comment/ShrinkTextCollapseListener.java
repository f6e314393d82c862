/*
 * Click handler that sets a ShrinkTextView's truncation flag to false and then tells its
 * ContentListener about a collapse click. These are the same steps as the anonymous content
 * listener inside ShrinkTextView.setCloseText.
 */
package com.dravator.basic.core.widget.comment;

import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ShrinkTextCollapseListener implements View.OnClickListener {
    public final ShrinkTextView textView;
    public final AtomicBoolean truncatedFlag;

    public ShrinkTextCollapseListener(ShrinkTextView textView, AtomicBoolean truncatedFlag) {
        super();
        this.textView = textView;
        this.truncatedFlag = truncatedFlag;
    }

    @Override
    public final void onClick(View view) {
        ShrinkTextView tv = this.textView;
        // The flag is cleared even when no listener is attached.
        this.truncatedFlag.set(false);
        ShrinkTextView.ContentListener contentListener = tv.contentListener;
        if (contentListener != null) {
            contentListener.onCollapseClick();
        }
    }
}
