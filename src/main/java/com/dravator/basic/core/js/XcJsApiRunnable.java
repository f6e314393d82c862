package com.dravator.basic.core.js;

/**
 * 用一个类实现 Runnable，caseIndex 区分当前的分发调用
 */
public final class XcJsApiRunnable implements Runnable {
    public final int caseIndex;
    public final XcJSApi api;

    public XcJsApiRunnable(XcJSApi api, int caseIndex) {
        this.caseIndex = caseIndex;
        this.api = api;
    }

    @Override
    public final void run() {
        // Index 0 exits fullscreen and 1 closes the page; every other value, including negatives,
        // enters fullscreen.
        switch (caseIndex) {
            case 0: {
                XcJSApi.invokeExitFullscreen(api);
                return;
            }
            case 1: {
                XcJSApi.invokeClosePage(api);
                return;
            }
            default: {
                XcJSApi.invokeFullscreen(api);
                return;
            }
        }
    }
}
