/*
 * Sends clicks to one of two static handlers of IdCardLastFourVerifyActivity: index 0 calls the
 * first, and any other value, not only 1, calls the second.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class IdCardLastFourVerifyClickListener implements View.OnClickListener {
    public final int which;
    /**
     * The activity passed as each handler's first argument, held for the listener's lifetime.
     */
    public final IdCardLastFourVerifyActivity activity;

    public IdCardLastFourVerifyClickListener(IdCardLastFourVerifyActivity idCardLastFourVerifyActivity, int i) {
        this.which = i;
        this.activity = idCardLastFourVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                IdCardLastFourVerifyActivity.onFirstClick(this.activity, view);
                return;
            default:
                IdCardLastFourVerifyActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
