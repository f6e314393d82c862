/*
 * Forwards a click on a comment detail row to one of three static handlers on
 * NewsCommentDetailHolder, passing the stored holder and row position. Mode 0 selects the content
 * handler, 1 the praise handler, and every other value the reply handler.
 */
package com.dravator.basic.core.holder;

import android.view.View;

/**
 * Forwards a click to one of the {@link NewsCommentDetailHolder} handlers, chosen by {@code mode}.
 */
public final class CommentDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final NewsCommentDetailHolder holder;
    /**
     * Captured once at construction, so the handler gets the position from when the listener was
     * made, even if the list shifts afterwards.
     */
    public final int position;

    public CommentDetailClickListener(NewsCommentDetailHolder newsCommentDetailHolder, int position, int mode) {
        this.mode = mode;
        this.holder = newsCommentDetailHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NewsCommentDetailHolder.onContentClick(holder, position, view);
                return;
            case 1:
                NewsCommentDetailHolder.onPraiseClick(holder, position, view);
                return;
            default:
                NewsCommentDetailHolder.onReplyClick(holder, position, view);
                return;
        }
    }
}
