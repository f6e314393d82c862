/*
 * Holds an NewsMCommentPopHolder, a row position and an MNewsCommentResponse, and on click passes
 * all three plus the view to one of that holder's static handlers.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

public final class NewsCommentPopClickListener implements View.OnClickListener {
    public final NewsMCommentPopHolder holder;
    public final int position;
    public final MNewsCommentResponse response;
    public final int mode;

    public NewsCommentPopClickListener(NewsMCommentPopHolder holder, int position, MNewsCommentResponse response, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 selects the comment handler, and every other value selects the reply handler.
        switch (mode) {
            case 0:
                NewsMCommentPopHolder.onCommentClick(holder, position, response, v);
                return;
            default:
                NewsMCommentPopHolder.onCommentReplyClick(holder, position, response, v);
                return;
        }
    }
}
