/*
 * A second no-op Kotlin Function0; invoke does nothing and returns null.
 */
package com.dravator.basic.core.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class ARouterUtilsOtherEmptyAction implements Function0<Unit> {
    public ARouterUtilsOtherEmptyAction() {
    }

    @Override
    public Unit invoke() {
        return null;
    }
}
