package com.dravator.basic.core.utils;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class ARouterUtils$1 extends NavCallback {
    public final Activity activity;

    public ARouterUtils$1(Activity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity only on arrival, so a lost or interrupted route leaves it open.
     */
    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
