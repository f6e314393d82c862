package com.dravator.basic.core.js;

import com.dravator.basic.common.utils.Logger;

/**
 * The page bridge's request ends: a failed request is logged, and nothing is left to do when one completes.
 */
public class JsBridge {

    public static void onRequestComplete() {
        Logger.debug("JsBridge", "request complete");
    }

    public static void onRequestError(Throwable throwable) {
        Logger.debug("JsBridge", "request failed: " + throwable);
    }
}
