/*
 * Routes clicks on one MCommentsActivity's views to four of its static handlers, chosen by the
 * type set at construction.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

public final class MCommentsClickListener implements View.OnClickListener {
    public final int type;
    public final MCommentsActivity activity;

    public MCommentsClickListener(MCommentsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Types 0, 1 and 2 call handleClick0 to handleClick2. Every other value, such as 3 or -1,
        // falls to handleClick3, so the default branch also serves as the fourth handler.
        switch (this.type) {
            case 0: {
                MCommentsActivity.handleClick0(this.activity, v);
                break;
            }
            case 1: {
                MCommentsActivity.handleClick1(this.activity, v);
                break;
            }
            case 2: {
                MCommentsActivity.handleClick2(this.activity, v);
                break;
            }
            default: {
                MCommentsActivity.handleClick3(this.activity, v);
                break;
            }
        }
    }
}
