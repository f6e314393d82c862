package com.dravator.basic.core.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.core.base.BaseActivity;

class ARouterUtils$2 extends NavCallback {
    public final BaseActivity activity;

    public ARouterUtils$2(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity only once the route arrives; lost or interrupted routes keep it open.
     */
    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
