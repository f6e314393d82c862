/*
 * Forwards clicks to one of two static handlers on SubsSearchActivity, passing along the activity
 * and the clicked view.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class SubsSearchClickListener implements View.OnClickListener {
    public final int type;
    public final SubsSearchActivity activity;

    public SubsSearchClickListener(SubsSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 calls handleClick0. Every other value, including negatives, calls handleClick1.
        switch (this.type) {
            case 0: {
                SubsSearchActivity.handleClick0(this.activity, v);
                break;
            }
            default: {
                SubsSearchActivity.handleClick1(this.activity, v);
                break;
            }
        }
    }
}
