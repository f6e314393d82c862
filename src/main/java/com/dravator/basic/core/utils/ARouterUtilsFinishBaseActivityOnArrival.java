/*
 * Finishes the held BaseActivity when ARouter reports arrival at the target route, so the current
 * screen closes only after navigation succeeds; other callback events are not handled here.
 */
package com.dravator.basic.core.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.core.base.BaseActivity;

class ARouterUtilsFinishBaseActivityOnArrival extends NavCallback {
    public final BaseActivity activity;

    public ARouterUtilsFinishBaseActivityOnArrival(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
