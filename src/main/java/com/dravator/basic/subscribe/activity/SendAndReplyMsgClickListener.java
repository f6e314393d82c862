/*
 * Routes a view click to one of two static handlers on SendAndReplyMsgActivity. Selector 0 picks
 * the first handler, and every other value picks the second.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class SendAndReplyMsgClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read on each click.
     */
    public final int selector;
    public final SendAndReplyMsgActivity activity;

    public SendAndReplyMsgClickListener(SendAndReplyMsgActivity sendAndReplyMsgActivity, int selector) {
        this.selector = selector;
        this.activity = sendAndReplyMsgActivity;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        SendAndReplyMsgActivity sendAndReplyMsgActivity = this.activity;
        switch (selector) {
            case 0:
                SendAndReplyMsgActivity.onFirstViewClick(sendAndReplyMsgActivity, view);
                return;
            default:
                SendAndReplyMsgActivity.onSecondViewClick(sendAndReplyMsgActivity, view);
                return;
        }
    }
}
