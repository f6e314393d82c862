/*
 * Runs on a ShrinkTextView to apply comment text. The kind code given at construction picks how:
 * kind 0 uses the view's own close-text path, kinds 1 and 2 use the static helpers of two
 * comment-detail holders, and every other kind uses NewsCommentHolder.
 */
package com.dravator.basic.core.adapter;

import com.dravator.basic.core.holder.MNewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentDetailHolder;
import com.dravator.basic.core.holder.NewsCommentHolder;
import com.dravator.basic.core.widget.comment.ShrinkTextView;

public final class CommentTextTask implements Runnable {
    public final int kind;
    public final ShrinkTextView textView;
    public final String text;

    public CommentTextTask(ShrinkTextView textView, String text, int kind) {
        this.kind = kind;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public final void run() {
        String text = this.text;
        ShrinkTextView textView = this.textView;
        switch (kind) {
            case 0:
                int defaultViewType = FoldCommentAdapter.DEFAULT_TYPE;
                // getWidth() stays 0 until the view has been laid out, so expandableWidth only
                // gets a useful value when this task runs after layout.
                textView.expandableWidth = textView.getWidth();
                textView.setCloseText(text);
                return;
            case 1:
                MNewsCommentDetailHolder.showCommentText(textView, text);
                return;
            case 2:
                NewsCommentDetailHolder.showCommentText(textView, text);
                return;
            // Any kind other than 0, 1 or 2, including negative values, ends up here.
            default:
                NewsCommentHolder.showCommentText(textView, text);
                return;
        }
    }
}
