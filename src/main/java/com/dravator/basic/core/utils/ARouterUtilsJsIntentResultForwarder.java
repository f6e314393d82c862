/*
 * Passes a result Intent on to the stored XhJsCallbackResult and discards the result code; the
 * action must be non-null, since invoke dereferences it without a check.
 */
package com.dravator.basic.core.utils;

import android.content.Intent;

import com.dravator.basic.core.js.XhJsCallbackResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

class ARouterUtilsJsIntentResultForwarder implements Function2<Integer, Intent, Unit> {

    public final XhJsCallbackResult action;

    public ARouterUtilsJsIntentResultForwarder(XhJsCallbackResult action) {
        this.action = action;
    }

    @Override
    public Unit invoke(Integer resultCode, Intent intent) {
        this.action.invoke(intent);
        return null;
    }
}
