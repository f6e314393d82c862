/*
 * Click handler shared by the two buttons of the delete-comment dialog, where the int given at
 * construction picks the behaviour: 0 only closes the dialog, while any other value first runs the
 * dialog's delete callback, if one was given, and then closes it.
 */
package com.dravator.basic.common.widget.dialog;

import android.view.View;

public final class DeleteCommentClickListener implements View.OnClickListener {
    public final int action;
    public final DeleteCommentDialog dialog;

    public DeleteCommentClickListener(DeleteCommentDialog deleteCommentDialog, int i) {
        this.action = i;
        this.dialog = deleteCommentDialog;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0 counts as delete, so the dialog passes 1 for its delete button.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                DeleteCommentDialog deleteCommentDialog = this.dialog;
                DeleteCommentDialog.OnDeleteListener onDeleteListener = deleteCommentDialog.listener;
                // The listener is whatever the dialog was constructed with and may be null.
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete();
                }
                deleteCommentDialog.dismiss();
                deleteCommentDialog.dismiss();
                return;
        }
    }
}
