/*
 * Forwards a click on a comment row to one of three static handlers on MNewsCommentHolder, passing
 * the stored holder and position. Mode 0 selects content, 1 praise, and every other value reply.
 */
package com.dravator.basic.core.holder;

import android.view.View;

/**
 * Forwards a click to one of the {@link MNewsCommentHolder} handlers, chosen by {@code mode}.
 */
public final class MNewsCommentClickListener implements View.OnClickListener {
    public final int mode;
    public final MNewsCommentHolder holder;
    /**
     * Fixed when the listener is built, so it reflects the row's position at that time rather than
     * when the click happens.
     */
    public final int position;

    public MNewsCommentClickListener(MNewsCommentHolder mNewsCommentHolder, int position, int mode) {
        this.mode = mode;
        this.holder = mNewsCommentHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MNewsCommentHolder.onContentClick(holder, position, view);
                return;
            case 1:
                MNewsCommentHolder.onPraiseClick(holder, position, view);
                return;
            default:
                MNewsCommentHolder.onReplyClick(holder, position, view);
                return;
        }
    }
}
