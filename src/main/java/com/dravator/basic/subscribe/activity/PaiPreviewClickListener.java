/*
 * Forwards clicks to one of three static handlers on PaiPreviewActivity, passing along the
 * activity and the clicked view.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class PaiPreviewClickListener implements View.OnClickListener {
    public final int type;
    public final PaiPreviewActivity activity;

    public PaiPreviewClickListener(PaiPreviewActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 calls handleClick0 and type 1 calls handleClick1. Any other value, such as 2 or
        // -1, calls handleClick2.
        switch (this.type) {
            case 0: {
                PaiPreviewActivity.handleClick0(this.activity, v);
                break;
            }
            case 1: {
                PaiPreviewActivity.handleClick1(this.activity, v);
                break;
            }
            default: {
                PaiPreviewActivity.handleClick2(this.activity, v);
                break;
            }
        }
    }
}
