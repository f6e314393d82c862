/*
 * Forwards clicks to one of four static handlers on PrivateLettersDetailActivity, chosen by the
 * type set at construction.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class PrivateLettersDetailClickListener implements View.OnClickListener {
    public final int type;
    public final PrivateLettersDetailActivity activity;

    public PrivateLettersDetailClickListener(PrivateLettersDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Types 0, 1 and 2 call handleClick0 to handleClick2. Any other value, such as 3, 5 or -1,
        // calls handleClick3.
        switch (this.type) {
            case 0: {
                PrivateLettersDetailActivity.handleClick0(this.activity, v);
                break;
            }
            case 1: {
                PrivateLettersDetailActivity.handleClick1(this.activity, v);
                break;
            }
            case 2: {
                PrivateLettersDetailActivity.handleClick2(this.activity, v);
                break;
            }
            default: {
                PrivateLettersDetailActivity.handleClick3(this.activity, v);
                break;
            }
        }
    }
}
