/*
 * Turns a click into a call on one of three static HistoryActivity handlers, named for the left,
 * right and empty-state actions, depending on the index stored when the listener is created.
 */
package com.dravator.basic.me.activity;

import android.view.View;

public final class HistoryClickListener implements View.OnClickListener {
    public final int which;
    public final HistoryActivity activity;

    public HistoryClickListener(HistoryActivity historyActivity, int i) {
        this.which = i;
        this.activity = historyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                HistoryActivity.invokeLeftClick(this.activity, view);
                return;
            case 1:
                HistoryActivity.invokeRightClick(this.activity, view);
                return;
            // Every index other than 0 and 1 calls the empty-state handler.
            default:
                HistoryActivity.invokeEmptyClick(this.activity, view);
                return;
        }
    }
}
