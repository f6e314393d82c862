/*
 * Routes a click to one of five static handlers of RegisterCertificationActivity according to the
 * index fixed at construction, passing along the activity and the clicked view, so one listener
 * class can serve five different views.
 */
package com.dravator.certification.activity;

import android.view.View;

public final class RegisterCertificationClickListener implements View.OnClickListener {
    public final RegisterCertificationActivity activity;
    public final int index;

    public RegisterCertificationClickListener(RegisterCertificationActivity registerCertificationActivity, int i) {
        this.index = i;
        this.activity = registerCertificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 3 pick the first four handlers in order; every other value, such as 4 or
        // -1, reaches the fifth.
        switch (this.index) {
            case 0:
                RegisterCertificationActivity.onFirstViewClick(this.activity, view);
                return;
            case 1:
                RegisterCertificationActivity.onSecondViewClick(this.activity, view);
                return;
            case 2:
                RegisterCertificationActivity.onThirdViewClick(this.activity, view);
                return;
            case 3:
                RegisterCertificationActivity.onFourthViewClick(this.activity, view);
                return;
            default:
                RegisterCertificationActivity.onFifthViewClick(this.activity, view);
                return;
        }
    }
}
