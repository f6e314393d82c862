/*
 * Forwards clicks to one of two static handlers on MediaShortVideoListActivity, passing along the
 * activity and the clicked view.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MediaShortVideoListClickListener implements View.OnClickListener {
    public final int type;
    public final MediaShortVideoListActivity activity;

    public MediaShortVideoListClickListener(MediaShortVideoListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 calls handleClick0. Every other value falls to handleClick1, so only 0 is
        // special.
        switch (this.type) {
            case 0: {
                MediaShortVideoListActivity.handleClick0(this.activity, v);
                break;
            }
            default: {
                MediaShortVideoListActivity.handleClick1(this.activity, v);
                break;
            }
        }
    }
}
