/*
 * Ties a holder and a row position to a click, so the static handler on MNewsCommentDetailHolder
 * that the click reaches knows which comment row was tapped.
 */
package com.dravator.basic.core.holder;

import android.view.View;

public final class MNewsCommentDetailClickListener implements View.OnClickListener {
    public final MNewsCommentDetailHolder holder;
    public final int position;
    public final int mode;

    public MNewsCommentDetailClickListener(MNewsCommentDetailHolder holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 handles the comment, 1 the reply, and any other value the praise action.
        switch (mode) {
            case 0:
                MNewsCommentDetailHolder.onCommentClick(holder, position, v);
                return;
            case 1:
                MNewsCommentDetailHolder.onReplyClick(holder, position, v);
                return;
            default:
                MNewsCommentDetailHolder.onPraiseClick(holder, position, v);
                return;
        }
    }
}
