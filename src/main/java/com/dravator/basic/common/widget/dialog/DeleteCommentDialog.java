/*
 * Bottom confirmation dialog that shows the text of one comment with a cancel and a delete button.
 * The delete button calls back through OnDeleteListener before the dialog closes, and the
 * overridden getters give the base bottom dialog its layout, transparent background and dim
 * amount.
 */
package com.dravator.basic.common.widget.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.dravator.basic.common.R;
import com.dravator.basic.common.base.BaseBottomDialog;

public class DeleteCommentDialog extends BaseBottomDialog {

    public final String commentText;
    public final OnDeleteListener listener;
    /**
     * Called once when delete is tapped, just before the dialog is dismissed.
     */
    public interface OnDeleteListener{
        void onDelete();
    }
    public DeleteCommentDialog(String commentText, OnDeleteListener listener) {
        this.commentText = commentText;
        this.listener = listener;
    }

    @Override
    public final int getBackgroundColor() {
        return R.color.transparent;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_delete_comment;
    }

    @Override
    public final float getDimAmount() {
        return 0.7f;
    }

    @Override
    public final void initWidget(Bundle arguments) {
        // Cancel gets action 0 (dismiss only) and delete gets action 1 (callback, then dismiss),
        // matching the switch in DeleteCommentClickListener; the comment text is shown after a
        // fixed label prefix.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(new DeleteCommentClickListener(this,0));
        ((TextView)rootView.findViewById(R.id.tv_content)).setText("评论内容："+commentText);
        rootView.findViewById(R.id.tv_delete).setOnClickListener(new DeleteCommentClickListener(this,1));
    }
}
