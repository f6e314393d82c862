/*
 * Forwards a view click to a static click handler on one of three activities, chosen by the type
 * fixed at construction. The stored BaseActivity is cast to the class that type names before the
 * call.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import com.dravator.basic.core.base.BaseActivity;

public final class BaseActivityClickListener implements View.OnClickListener {
    // Selects which activity type the click is forwarded to
    public final int type;
    public final BaseActivity activity;

    public BaseActivityClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // Type 0 needs an AQMediaDetailActivity and type 1 a MediaDetailActivity. Any other value,
        // negatives included, goes to NewsRecommendListActivity. If the activity does not match
        // the class for its type, the cast throws ClassCastException.
        switch (this.type) {
            case 0: {
                AQMediaDetailActivity.handleClick((AQMediaDetailActivity)this.activity, v);
                break;
            }
            case 1: {
                MediaDetailActivity.handleClick((MediaDetailActivity)this.activity, v);
                break;
            }
            default: {
                NewsRecommendListActivity.handleClick((NewsRecommendListActivity)this.activity, v);
                break;
            }
        }
    }
}
