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
        // Indexes 0 and 1 call into HeyiLoginJsBridge$1 and HeyiLoginJsBridge$2 rather than the
        // bridge class itself. Index 2 and every other value call HeyiLoginJsBridge directly.
        switch (caseIndex) {
            case 0: {
                HeyiLoginJsBridge$1.invokeRequestUserInfo(bridge);
                return;
            }
            case 1: {
                HeyiLoginJsBridge$2.invokeUserInfoCallback(bridge);
                return;
            }
            case 2: {
                HeyiLoginJsBridge.evaluateDeviceInfo(bridge);
                return;
            }
            default: {
                HeyiLoginJsBridge.callRequestUserInfo(bridge);
                return;
            }
        }
    }
}
