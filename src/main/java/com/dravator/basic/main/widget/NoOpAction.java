/*
 * Kotlin no-argument callback that does nothing and returns null.
 */
package com.dravator.basic.main.widget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class NoOpAction implements Function0<Unit> {
    @Override
    public Unit invoke() {
        return null;
    }
}
