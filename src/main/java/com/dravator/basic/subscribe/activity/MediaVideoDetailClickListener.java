/*
 * Forwards clicks to one of seven static handlers on MediaVideoDetailActivity, chosen by the type
 * given at construction. The activity and the clicked view are passed through unchanged.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MediaVideoDetailClickListener implements View.OnClickListener {
    public final int type;
    public final MediaVideoDetailActivity activity;

    public MediaVideoDetailClickListener(MediaVideoDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Types 0 to 5 call the handler with the same number. Any other value calls handleClick6,
        // for example 6, 9 or -1. A new handler added here needs its own case before the default,
        // or it would take over the default's values.
        switch (this.type) {
            case 0: {
                MediaVideoDetailActivity.handleClick0(this.activity, v);
                break;
            }
            case 1: {
                MediaVideoDetailActivity.handleClick1(this.activity, v);
                break;
            }
            case 2: {
                MediaVideoDetailActivity.handleClick2(this.activity, v);
                break;
            }
            case 3: {
                MediaVideoDetailActivity.handleClick3(this.activity, v);
                break;
            }
            case 4: {
                MediaVideoDetailActivity.handleClick4(this.activity, v);
                break;
            }
            case 5: {
                MediaVideoDetailActivity.handleClick5(this.activity, v);
                break;
            }
            default: {
                MediaVideoDetailActivity.handleClick6(this.activity, v);
                break;
            }
        }
    }
}
