/*
 * Kotlin no-argument callback that navigates to the route "/me/ModifyInfoActivity", with null as
 * the first two arguments, and returns null.
 */
package com.dravator.basic.main.widget;

import com.dravator.basic.core.utils.ARouterUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ModifyInfoAction implements Function0<Unit> {
    @Override
    public Unit invoke() {
        ARouterUtils.navigate(null, null, "/me/ModifyInfoActivity");
        return null;
    }
}
