/*
 * Forwards a click to one of two static handlers of AuthInfoDetailActivity, using the index given
 * at construction so one class can serve two views.
 */
package com.dravator.certification.activity;

import android.view.View;

public final class AuthInfoDetailClickListener implements View.OnClickListener {
    public final AuthInfoDetailActivity activity;
    public final int index;

    public AuthInfoDetailClickListener(AuthInfoDetailActivity authInfoDetailActivity, int i) {
        this.index = i;
        this.activity = authInfoDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 reaches the first handler; 1 or any other value goes to the second.
        switch (this.index) {
            case 0:
                AuthInfoDetailActivity.onFirstViewClick(this.activity, view);
                return;
            default:
                AuthInfoDetailActivity.onSecondViewClick(this.activity, view);
                return;
        }
    }
}
