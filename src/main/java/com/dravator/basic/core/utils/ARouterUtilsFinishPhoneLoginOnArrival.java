/*
 * Closes the held LoginByPhoneActivity once ARouter navigation reaches its destination; found,
 * lost and interrupt events are not overridden, so the activity stays open when navigation fails.
 */
package com.dravator.basic.core.utils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.dravator.basic.me.activity.LoginByPhoneActivity;

class ARouterUtilsFinishPhoneLoginOnArrival extends NavCallback {
    public final LoginByPhoneActivity activity;

    public ARouterUtilsFinishPhoneLoginOnArrival(LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onArrival(Postcard postcard) {
        activity.finish();
    }
}
