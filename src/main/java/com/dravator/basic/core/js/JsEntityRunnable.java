/*
 * Runnable that passes the stored bridge and JsEntity to one of two static JsBridge methods:
 * handleJsEntity for caseIndex 0 and dispatchJsEntity for any other value.
 */
package com.dravator.basic.core.js;

import net.dravator.jssdk.JsEntity;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class JsEntityRunnable implements Runnable {
    public final int caseIndex;
    public final JsBridge bridge;
    public final JsEntity entity;

    /**
     * The references are only stored here. The chosen method runs when run is called, on whatever
     * thread executes this runnable.
     */
    public JsEntityRunnable(JsBridge bridge, JsEntity entity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bridge = bridge;
        this.entity = entity;
    }

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                JsBridge.handleJsEntity(bridge, entity);
                return;
            }
            default: {
                JsBridge.dispatchJsEntity(bridge, entity);
                return;
            }
        }
    }
}
