/*
 * Answers a delete-confirmation dialog: on confirm it has the comment fragment's presenter delete
 * the given comment, passing replyFlag through, while cancel and text input do nothing.
 */
package com.dravator.basic.core.widget.comment;

import com.dravator.basic.core.utils.comment.CommentControlFactory;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

class NewsCommentFragmentDeleteListener implements CommonDialog.OnDialogClickListener {
    public final NewsCommentFragment fragment;
    public final CommentBean comment;
    public final boolean replyFlag;

    public NewsCommentFragmentDeleteListener(NewsCommentFragment fragment, CommentBean bean, boolean replyFlag) {
        this.fragment = fragment;
        this.comment = bean;
        this.replyFlag = replyFlag;
    }

    @Override
    public void onCancelClick() {
    }

    @Override
    public void onConfirmClick() {
        // The factory is read from the fragment at click time, not at construction, so the one
        // current when the user confirms is used.
        final CommentControlFactory controlFactory = fragment.controlFactory;
        final String id = comment.getId();
        controlFactory.presenter.deleteComment(id, replyFlag);
    }

    @Override
    public void onContentInput(String s) {
    }
}
