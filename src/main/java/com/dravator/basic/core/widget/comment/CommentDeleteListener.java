/*
 * Handles the delete request from DeleteCommentDialog by opening a second confirmation dialog
 * rather than deleting at once. It keeps the fragment, the comment and the reply flag, and passes
 * all three to a NewsCommentFragmentDeleteListener set as that dialog's operation listener.
 */
package com.dravator.basic.core.widget.comment;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.widget.dialog.DeleteCommentDialog;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CommentBean;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

public final class CommentDeleteListener implements DeleteCommentDialog.OnDeleteListener {
    public final NewsCommentFragment fragment;
    public final CommentBean comment;
    public final boolean replyFlag;

    public CommentDeleteListener(NewsCommentFragment fragment, CommentBean comment, boolean replyFlag) {
        super();
        this.fragment = fragment;
        this.comment = comment;
        this.replyFlag = replyFlag;
    }
    
    @Override
    public final void onDelete() {
        NewsCommentFragment fragment = this.fragment;

        // requireActivity throws IllegalStateException if the fragment is no longer attached by
        // the time the user taps delete.
        CommonDialog.Builder bd = new CommonDialog.Builder(fragment.requireActivity());
        bd.setMessage(R.string.delete_comment_tips);
        bd.setMessageColor(R.color.black);
        // Padding is 15 dp on the left and right and 25 dp on the top and bottom, converted to
        // pixels for the current screen.
        bd.setMessagePadding(SizeUtils.dp2px(15f), SizeUtils.dp2px(25f),
                SizeUtils.dp2px(15f), SizeUtils.dp2px(25f));
        bd.setNegativeTextColor(R.color.color_ios_blue);
        bd.setPositiveTextColor(R.color.color_ios_blue);
        bd.setNegativeText(R.string.cancel_delete_comment);
        bd.setPositiveText(R.string.string_delete);

        NewsCommentFragmentDeleteListener confirmListener = new NewsCommentFragmentDeleteListener(fragment, comment, replyFlag);
        CommonDialog dialog = bd.dialog;
        // The listener is set on the builder's dialog before it is shown, so the first button tap
        // already reaches it.
        dialog.operationListener = confirmListener;
        dialog.showDialog();
    }
}
