/*
 * Takes a path string, then by kind either installs a local X5 core using payload as the Context
 * (kind 0) or forwards the string to payload as a Function1. Payload must match its kind or the
 * cast throws.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TbsStringCallback implements Function1 {
    public final int kind;
    public final Object payload;

    public TbsStringCallback(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                TbsUtil.INSTANCE.installLocalCore((Context) this.payload, (String) obj);
                return Unit.INSTANCE;
            default:
                ((Function1) this.payload).invoke((String) obj);
                return Unit.INSTANCE;
        }
    }
}
