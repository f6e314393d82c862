/*
 * Routes an activity result to one of three media handlers on SmartWebViewJavascriptBridge, chosen
 * by caseIndex. The stored CallBackFunction always goes along so the handler can answer the page,
 * and every case returns Unit.INSTANCE.
 */
package com.dravator.basic.core.js;

import androidx.activity.result.ActivityResult;

import com.dravator.basic.core.widget.web.bridge.CallBackFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 用一个类实现 Function1
 * caseIndex 各自实现自己的逻辑
 */
public final class BridgeActivityResultFunction implements Function1 {

    public final int caseIndex;
    public final SmartWebViewJavascriptBridge bridge;
    public final CallBackFunction callback;

    public BridgeActivityResultFunction(int caseIndex, SmartWebViewJavascriptBridge bridge, CallBackFunction callback) {
        this.caseIndex = caseIndex;
        this.bridge = bridge;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1) {
        // Indexes 0 and 2 both go to handleMedia, 1 goes to handleMediaFromCamera, and every other
        // value goes to handleVideo. The argument is cast to ActivityResult, so any other type
        // throws ClassCastException before a handler runs.
        switch (caseIndex) {
            case 0: {
                bridge.handleMedia((ActivityResult) p1, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                bridge.handleMediaFromCamera((ActivityResult) p1, callback);
                return Unit.INSTANCE;
            }
            case 2: {
                bridge.handleMedia((ActivityResult) p1, callback);
                return Unit.INSTANCE;
            }
            default: {
                bridge.handleVideo((ActivityResult) p1, callback);
                return Unit.INSTANCE;
            }
        }
    }
}
