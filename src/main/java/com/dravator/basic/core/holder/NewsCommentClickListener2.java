/*
 * Captures a popup holder, a row position and a CommentBean, then hands them with the clicked view
 * to NewsCommentPopHolder, so the handler can tell which comment was tapped.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.CommentBean;

public final class NewsCommentClickListener2 implements View.OnClickListener {
    public final NewsCommentPopHolder holder;
    public final int position;
    public final CommentBean bean;
    public final int mode;

    public NewsCommentClickListener2(NewsCommentPopHolder holder, int position, CommentBean bean, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 selects the comment handler, and any other value selects the reply handler.
        switch (mode) {
            case 0:
                NewsCommentPopHolder.onCommentClick(holder, position, bean, v);
                return;
            default:
                NewsCommentPopHolder.onCommentReplyClick(holder, position, bean, v);
                return;
        }
    }
}
