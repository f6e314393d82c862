/*
 * Dispatches a click to one of two static handlers of RealNameAuthenticationActivity, chosen once
 * by the index passed to the constructor; 0 selects the first and any other value the second.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class RealNameClickListener implements View.OnClickListener {
    public final int which;
    public final RealNameAuthenticationActivity activity;

    public RealNameClickListener(RealNameAuthenticationActivity realNameAuthenticationActivity, int i) {
        this.which = i;
        this.activity = realNameAuthenticationActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                RealNameAuthenticationActivity.onFirstClick(this.activity, view);
                return;
            default:
                RealNameAuthenticationActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
