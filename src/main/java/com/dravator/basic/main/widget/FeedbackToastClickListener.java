/*
 * Handles the feedback toast's buttons. Action id 0 opens a feedback dialog carrying the toast's
 * message, and any other id hides the toast.
 */
package com.dravator.basic.main.widget;

import android.view.View;

/**
 * Opens the feedback dialog from the toast, or hides the toast.
 */
public final class FeedbackToastClickListener implements View.OnClickListener {
    public final int actionId;
    public final FeedbackToastView view;

    public FeedbackToastClickListener(final FeedbackToastView view, final int actionId) {
        this.actionId = actionId;
        this.view = view;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.actionId) {
            default: {
                this.view.hide();
                return;
            }
            case 0: {
                final FeedbackToastView feedbackToastView = this.view;
                // The dialog gets a hide action so it can hide this toast by invoking it. Opening
                // the dialog does not hide the toast here.
                final FeedbackDialog feedbackDialog = new FeedbackDialog(feedbackToastView.message, new FeedbackToastHideAction(feedbackToastView));
                feedbackDialog.showDialog(feedbackToastView.activity.getSupportFragmentManager());
                return;
            }
        }
    }
}
