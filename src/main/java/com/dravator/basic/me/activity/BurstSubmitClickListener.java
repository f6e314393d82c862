/*
 * Routes a click to one of eight static handlers on BurstSubmitActivity. The index fixed in the
 * constructor picks the handler, and the activity reference held here is passed through as that
 * handler's first argument.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class BurstSubmitClickListener implements View.OnClickListener {
    /**
     * Selector read on every click; it is final, so one instance always calls the same handler.
     */
    public final int which;
    public final BurstSubmitActivity activity;

    public BurstSubmitClickListener(BurstSubmitActivity burstSubmitActivity, int i) {
        this.which = i;
        this.activity = burstSubmitActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                BurstSubmitActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                BurstSubmitActivity.onSecondClick(this.activity, view);
                return;
            case 2:
                BurstSubmitActivity.onThirdClick(this.activity, view);
                return;
            case 3:
                BurstSubmitActivity.onFourthClick(this.activity, view);
                return;
            case 4:
                BurstSubmitActivity.onFifthClick(this.activity, view);
                return;
            case 5:
                BurstSubmitActivity.onSixthClick(this.activity, view);
                return;
            case 6:
                BurstSubmitActivity.onSeventhClick(this.activity, view);
                return;
            // Covers 7 and every value outside 0 to 6, so an unexpected index still calls the
            // eighth handler rather than doing nothing.
            default:
                BurstSubmitActivity.onEighthClick(this.activity, view);
                return;
        }
    }
}
