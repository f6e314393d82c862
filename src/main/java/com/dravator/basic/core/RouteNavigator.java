/*
 * Builds an ARouter postcard for the route path, attaches the bundle as extras, and returns
 * whatever navigation() yields.
 */
package com.dravator.basic.core;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

public abstract class RouteNavigator {
    public static Object navigate(String route, Bundle params) {
        return ARouter.getInstance().build(route).with(params).navigation();
    }
}
