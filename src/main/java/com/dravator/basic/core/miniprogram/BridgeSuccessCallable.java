/*
 * Wraps a BridgeCallback and an index as a Kotlin no-argument function. Its invoke always reports
 * one Boolean success to the callback and returns Unit.
 */
package com.dravator.basic.core.miniprogram;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dravator.miniprogram.bridge.BridgeCallback;

// Reports true (index 0) or false (any other index) to the bridge callback
public final class BridgeSuccessCallable implements Function0<Unit> {

    /**
     * Fixed at construction, so a given instance reports the same value every time it is invoked.
     */
    public final int index;
    public final BridgeCallback jsonObject;

    public BridgeSuccessCallable(BridgeCallback jsonObject, int index) {
        this.index = index;
        this.jsonObject = jsonObject;
    }

    @Override
    public final Unit invoke() {
        // Index 1 and the default branch do the same thing.
        switch (index) {
            case 0:
                jsonObject.success(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                jsonObject.success(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                jsonObject.success(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
