/*
 * Dispatches a click on a view of AuthGroupActivity to one of two static handlers on that
 * activity, chosen by the index fixed in the constructor.
 */
package com.dravator.certification.activity;

import android.view.View;

public final class AuthGroupClickListener implements View.OnClickListener {
    public final AuthGroupActivity activity;
    public final int index;

    public AuthGroupClickListener(AuthGroupActivity authGroupActivity, int i) {
        this.index = i;
        this.activity = authGroupActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 selects the first handler; any other value falls through to the second.
        switch (this.index) {
            case 0:
                AuthGroupActivity.onFirstViewClick(this.activity, view);
                return;
            default:
                AuthGroupActivity.onSecondViewClick(this.activity, view);
                return;
        }
    }
}
