/*
 * Runnable that calls one no-argument method of HeyiLoginJsBridge, chosen by the caseIndex fixed
 * at construction.
 */
package com.dravator.basic.core.js;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class HeyiLoginRunnable implements Runnable {
    public final int caseIndex;
    public final HeyiLoginJsBridge bridge;

    public HeyiLoginRunnable(HeyiLoginJsBridge bridge, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // Index 0 and every index other than 1 and 2 both call requestUserInfo. Index 1 calls
        // sendCurrentUserInfo, and 2 calls evaluateDeviceInfo.
        switch (caseIndex) {
            case 0: {
                bridge.requestUserInfo();
                return;
            }
            case 1: {
                bridge.sendCurrentUserInfo();
                return;
            }
            case 2: {
                bridge.evaluateDeviceInfo();
                return;
            }
            default: {
                bridge.requestUserInfo();
                return;
            }
        }
    }
}
