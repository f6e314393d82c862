/*
 * Forwards clicks to one of two static handlers on MediaChooseActivity, passing along the activity
 * and the clicked view.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MediaChooseClickListener implements View.OnClickListener {
    public final int type;
    public final MediaChooseActivity activity;

    public MediaChooseClickListener(MediaChooseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 picks handleClick0. Any other value, not only 1, picks handleClick1.
        switch (this.type) {
            case 0: {
                MediaChooseActivity.handleClick0(this.activity, v);
                break;
            }
            default: {
                MediaChooseActivity.handleClick1(this.activity, v);
                break;
            }
        }
    }
}
