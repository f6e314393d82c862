/*
 * Kotlin Function0 that opens the integral screen for the stored context each time it is invoked,
 * with no condition checked.
 */
package com.dravator.basic.core.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ARouterUtilsIntegralAfterLogin implements Function0<Unit> {
    public final Context context;

    public ARouterUtilsIntegralAfterLogin(Context context) {
        this.context = context;
    }

    @Override
    public Unit invoke() {
        ARouterUtils.openIntegral(context);
        return null;
    }
}
