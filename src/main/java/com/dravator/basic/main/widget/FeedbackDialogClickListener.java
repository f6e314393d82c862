/*
 * Handles the feedback dialog's buttons. Action id 0 opens a suggestion dialog built from this
 * dialog's context and the dialog itself; any other id just dismisses.
 */
package com.dravator.basic.main.widget;

import android.view.View;

/**
 * Switches to the suggestion dialog, or dismisses the feedback dialog.
 */
public final class FeedbackDialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final FeedbackDialog dialog;

    public FeedbackDialogClickListener(final FeedbackDialog dialog, final int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                this.dialog.dismiss();
                return;
            }
            case 0: {
                final FeedbackDialog dialog = this.dialog;
                // The suggestion dialog is shown before this dialog is dismissed, and it gets this
                // dialog as its second argument.
                new FeedbackSuggestDialog(dialog.context, dialog).show();
                dialog.dismiss();
                return;
            }
        }
    }
}
