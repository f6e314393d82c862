/*
 * Forwards clicks to one of two static handlers on MediaFollowActivity, passing along the activity
 * and the clicked view.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MediaFollowClickListener implements View.OnClickListener {
    public final int type;
    public final MediaFollowActivity activity;

    public MediaFollowClickListener(MediaFollowActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 picks handleClick0. Any other value, including negatives, picks handleClick1.
        switch (this.type) {
            case 0: {
                MediaFollowActivity.handleClick0(this.activity, v);
                break;
            }
            default: {
                MediaFollowActivity.handleClick1(this.activity, v);
                break;
            }
        }
    }
}
