/*
 * Forwards each click to one of LightHouseActivity's two static handlers: index 0 selects the
 * first and any other index the second, with the activity and clicked view as arguments.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class LightHouseClickListener implements View.OnClickListener {
    public final int which;
    public final LightHouseActivity activity;

    public LightHouseClickListener(LightHouseActivity lightHouseActivity, int i) {
        this.which = i;
        this.activity = lightHouseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                LightHouseActivity.onFirstClick(this.activity, view);
                return;
            default:
                LightHouseActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
