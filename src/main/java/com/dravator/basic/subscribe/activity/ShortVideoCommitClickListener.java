/*
 * Forwards clicks to one of seven static handlers on ShortVideoCommitActivity, chosen by the type
 * set at construction. The activity and the clicked view are passed through unchanged.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class ShortVideoCommitClickListener implements View.OnClickListener {
    public final int type;
    public final ShortVideoCommitActivity activity;

    public ShortVideoCommitClickListener(ShortVideoCommitActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Types 0 to 5 call the handler with the same number. Any other value calls handleClick6,
        // for example 6, 10 or -1. A new handler needs its own case, because values left to the
        // default all reach handleClick6.
        switch (this.type) {
            case 0: {
                ShortVideoCommitActivity.handleClick0(this.activity, v);
                break;
            }
            case 1: {
                ShortVideoCommitActivity.handleClick1(this.activity, v);
                break;
            }
            case 2: {
                ShortVideoCommitActivity.handleClick2(this.activity, v);
                break;
            }
            case 3: {
                ShortVideoCommitActivity.handleClick3(this.activity, v);
                break;
            }
            case 4: {
                ShortVideoCommitActivity.handleClick4(this.activity, v);
                break;
            }
            case 5: {
                ShortVideoCommitActivity.handleClick5(this.activity, v);
                break;
            }
            default: {
                ShortVideoCommitActivity.handleClick6(this.activity, v);
                break;
            }
        }
    }
}
