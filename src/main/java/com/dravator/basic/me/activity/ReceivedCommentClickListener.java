/*
 * Forwards clicks to ReceivedCommentActivity's two static click handlers, index 0 to the first and
 * any other index to the second, always passing along the activity and the clicked view.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class ReceivedCommentClickListener implements View.OnClickListener {
    public final int which;
    public final ReceivedCommentActivity activity;

    public ReceivedCommentClickListener(ReceivedCommentActivity receivedCommentActivity, int i) {
        this.which = i;
        this.activity = receivedCommentActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ReceivedCommentActivity.onFirstClick(this.activity, view);
                return;
            default:
                ReceivedCommentActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
