/*
 * Forwards clicks to one of two static handlers on the shot details activity: type 0 goes to
 * handleFirstClick and any other type to handleSecondClick.
 */
package com.dravator.basic.me.shot;

import android.view.View;

public final class ShotDetailsActivityClickListener implements View.OnClickListener {

    public final int type;
    public final ShotDetailsActivity activity;

    public ShotDetailsActivityClickListener(ShotDetailsActivity shotDetailsActivity, int i) {
        this.type = i;
        this.activity = shotDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ShotDetailsActivity.handleFirstClick(this.activity, view);
                return;
            // Every non-zero type, including negatives, ends up here.
            default:
                ShotDetailsActivity.handleSecondClick(this.activity, view);
                return;
        }
    }
}
