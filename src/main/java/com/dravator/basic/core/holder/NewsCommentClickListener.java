/*
 * Forwards a click on a comment row to one of three static handlers on NewsCommentHolder, passing
 * the stored holder and position. Mode 0 selects content, 1 praise, and every other value reply.
 */
package com.dravator.basic.core.holder;

import android.view.View;

/**
 * Forwards a click to one of the {@link NewsCommentHolder} handlers, chosen by {@code mode}.
 */
public final class NewsCommentClickListener implements View.OnClickListener {
    public final int mode;
    public final NewsCommentHolder holder;
    /**
     * Set once at construction, so the handler sees the position the row had when this listener
     * was created.
     */
    public final int position;

    public NewsCommentClickListener(NewsCommentHolder newsCommentHolder, int position, int mode) {
        this.mode = mode;
        this.holder = newsCommentHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewsCommentHolder.onContentClick(holder, position, view);
                return;
            case 1:
                NewsCommentHolder.onPraiseClick(holder, position, view);
                return;
            default:
                NewsCommentHolder.onReplyClick(holder, position, view);
                return;
        }
    }
}
