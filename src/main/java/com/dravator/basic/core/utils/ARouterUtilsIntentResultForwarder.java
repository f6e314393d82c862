/*
 * Adapts a one-argument Intent callback into a (result code, Intent) result callback by dropping
 * the result code; when the wrapped function is null, the result is ignored.
 */
package com.dravator.basic.core.utils;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

class ARouterUtilsIntentResultForwarder implements Function2<Integer, Intent, Unit> {
    public final Function1<? super Intent, Unit> function;

    public ARouterUtilsIntentResultForwarder(Function1<? super Intent, Unit> function) {
        this.function = function;
    }

    @Override
    public Unit invoke(Integer resultCode, Intent intent) {
        if (this.function != null) {
            this.function.invoke(intent);
        }
        return null;
    }
}
