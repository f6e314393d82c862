/*
 * Forwards clicks to one of two static handlers on PaiSearchSearchActivity, passing along the
 * activity and the clicked view.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class PaiSearchClickListener implements View.OnClickListener {
    public final int type;
    public final PaiSearchSearchActivity activity;

    public PaiSearchClickListener(PaiSearchSearchActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 picks handleClick0. Every other value, not only 1, picks handleClick1.
        switch (this.type) {
            case 0: {
                PaiSearchSearchActivity.handleClick0(this.activity, v);
                break;
            }
            default: {
                PaiSearchSearchActivity.handleClick1(this.activity, v);
                break;
            }
        }
    }
}
