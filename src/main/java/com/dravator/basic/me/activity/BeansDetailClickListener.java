/*
 * Forwards a view click to one of three static handlers on BeansDetailActivity, chosen by the
 * integer given at construction, so one class can serve several buttons of the same screen.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class BeansDetailClickListener implements View.OnClickListener {
    public final int which;
    public final BeansDetailActivity activity;

    public BeansDetailClickListener(BeansDetailActivity beansDetailActivity, int i) {
        this.which = i;
        this.activity = beansDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                BeansDetailActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                BeansDetailActivity.onSecondClick(this.activity, view);
                return;
            // Any value other than 0 or 1, negative ones included, lands here.
            default:
                BeansDetailActivity.onThirdClick(this.activity, view);
                return;
        }
    }
}
