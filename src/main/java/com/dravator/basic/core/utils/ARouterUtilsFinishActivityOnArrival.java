/*
 * ARouter navigation callback that finishes the given Activity once the route arrives; only
 * onArrival is overridden, so lost or interrupted navigation leaves the Activity open.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

class ARouterUtilsFinishActivityOnArrival extends NavCallback {
    public final Activity activity;

    public ARouterUtilsFinishActivityOnArrival(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
