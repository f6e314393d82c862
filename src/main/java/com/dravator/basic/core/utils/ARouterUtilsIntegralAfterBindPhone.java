/*
 * Activity-result callback that ignores the result code and intent and opens the integral screen
 * through ARouterUtils only when UserCache reports a bound phone.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.content.Intent;

import com.dravator.basic.dao.appConfig.UserCache;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

class ARouterUtilsIntegralAfterBindPhone implements Function2<Integer, Intent, Unit> {
    public final Context context;

    public ARouterUtilsIntegralAfterBindPhone(Context context) {
        this.context = context;
    }

    @Override
    public Unit invoke(Integer resultCode, Intent intent) {
        // The cache is read when the result arrives, not when the callback is built.
        if (UserCache.getInstance().isBindPhone()) {
            ARouterUtils.openIntegral(context);
        }
        return null;
    }
}
