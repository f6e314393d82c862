/*
 * Routes a click to one of three static MyCollectActivity methods by the which value fixed at
 * construction, passing the activity and the clicked view along.
 */
package com.dravator.basic.me.activity;

import android.view.View;

/**
 * Clicks of MyCollectActivity: 0 edit, 1 back, 2 the comments tab.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final MyCollectActivity activity;
    public final int which;

    public ActivityClickListener(MyCollectActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        switch (which) {
            case 0:
                MyCollectActivity.forwardViewClickFirst(activity, view);
                return;
            case 1:
                MyCollectActivity.forwardViewClickSecond(activity, view);
                return;
            // Any value other than 0 or 1 takes the third route.
            default:
                MyCollectActivity.forwardViewClickThird(activity, view);
        }
    }
}
