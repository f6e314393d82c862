/*
 * Deferred call that forwards a stored set of comment-row arguments to one of two holders' static
 * updateCommentText methods. The kind field picks the target, and the response is cast to the bean
 * type that holder expects. Callers must pair kind 0 with a NewsCommentPopChildHolder and a
 * CommentBean, and any other kind with a NewsMCommentPopChildHolder and an MNewsCommentResponse; a
 * mismatched pair fails with ClassCastException only when run.
 */
package com.dravator.basic.core.holder;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.core.adapter.CommentCommonAdapter;
import com.dravator.basic.core.widget.comment.ShrinkTimerTextView;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse;

public final class CommentPopChildRunnable implements Runnable {
    // selects which holder's update runs
    public final int kind;
    public final RecyclerViewHolder holder;
    public final ShrinkTimerTextView view;
    public final BaseResponse response;
    public final String text;
    public final String label;
    public final CommentCommonAdapter adapter;
    public final int position;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                NewsCommentPopChildHolder.updateCommentText((NewsCommentPopChildHolder) this.holder, this.view, (CommentBean) this.response, this.text, this.label, this.adapter, this.position);
                return;
            default:
                NewsMCommentPopChildHolder.updateCommentText((NewsMCommentPopChildHolder) this.holder, this.view, (MNewsCommentResponse) this.response, this.text, this.label, this.adapter, this.position);
                return;
        }
    }

    /**
     * Arguments are only stored here, and nothing is read from the views until run is called, so
     * they reflect the state at that later moment.
     */
    public CommentPopChildRunnable(RecyclerViewHolder recyclerViewHolder, ShrinkTimerTextView shrinkTimerTextView, BaseResponse baseResponse, String text, String label, CommentCommonAdapter commentCommonAdapter, int position, int kind) {
        this.kind = kind;
        this.holder = recyclerViewHolder;
        this.view = shrinkTimerTextView;
        this.response = baseResponse;
        this.text = text;
        this.label = label;
        this.adapter = commentCommonAdapter;
        this.position = position;
    }
}
