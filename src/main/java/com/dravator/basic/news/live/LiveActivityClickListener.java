/*
 * Routes clicks from many views to the static click handlers on LiveActivity through one listener
 * class. Each instance fixes an action number and a LiveActivity at construction, and every click
 * forwards the clicked view to the handler that matches that number. Numbers 0 to 16 map one to
 * one onto handleClick0 to handleClick16. Any other value goes to handleClick17.
 */
package com.dravator.basic.news.live;

import android.view.View;

public final class LiveActivityClickListener implements View.OnClickListener {
    /**
     * Chooses the handler for every click. The field is final, so one instance always routes to
     * the same handler.
     */
    public final int action;
    public final LiveActivity activity;

    public LiveActivityClickListener(LiveActivity liveActivity, int i) {
        this.action = i;
        this.activity = liveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A case added here must come before default, or its number keeps falling through to
        // handleClick17.
        switch (this.action) {
            case 0:
                LiveActivity.handleClick0(this.activity, view);
                return;
            case 1:
                LiveActivity.handleClick1(this.activity, view);
                return;
            case 2:
                LiveActivity.handleClick2(this.activity, view);
                return;
            case 3:
                LiveActivity.handleClick3(this.activity, view);
                return;
            case 4:
                LiveActivity.handleClick4(this.activity, view);
                return;
            case 5:
                LiveActivity.handleClick5(this.activity, view);
                return;
            case 6:
                LiveActivity.handleClick6(this.activity, view);
                return;
            case 7:
                LiveActivity.handleClick7(this.activity, view);
                return;
            case 8:
                LiveActivity.handleClick8(this.activity, view);
                return;
            case 9:
                LiveActivity.handleClick9(this.activity, view);
                return;
            case 10:
                LiveActivity.handleClick10(this.activity, view);
                return;
            case 11:
                LiveActivity.handleClick11(this.activity, view);
                return;
            case 12:
                LiveActivity.handleClick12(this.activity, view);
                return;
            case 13:
                LiveActivity.handleClick13(this.activity, view);
                return;
            case 14:
                LiveActivity.handleClick14(this.activity, view);
                return;
            case 15:
                LiveActivity.handleClick15(this.activity, view);
                return;
            case 16:
                LiveActivity.handleClick16(this.activity, view);
                return;
            // Catches 17 and any value outside 0 to 16. For example, both -1 and 99 call
            // handleClick17.
            default:
                LiveActivity.handleClick17(this.activity, view);
                return;
        }
    }
}
