/*
 * Wraps a boolean callback as a Runnable so it can be posted. The value passed to the callback
 * comes from a selector fixed at construction.
 */
package com.dravator.basic.core.utils;

import android.os.Handler;

public final class BooleanCallbackRunnable implements Runnable {
    public final int id;
    public final TtsCallbacks.BooleanCallback callback;

    public BooleanCallbackRunnable(TtsCallbacks.BooleanCallback callback, int id) {
        this.id = id;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Selectors 0 and 1 pass true. Selector 2 and any value not listed pass false, so an
        // unexpected selector reports false and not true.
        switch (id) {
            case 0: {
                Handler handler = SystemTTSManager.mainHandler;
                callback.invoke(true);
                return;
            }
            case 1: {
                Handler handler = SystemTTSManager.mainHandler;
                callback.invoke(true);
                return;
            }
            case 2: {
                Handler handler = SystemTTSManager.mainHandler;
                callback.invoke(false);
                return;
            }
            default: {
                Handler handler = SystemTTSManager.mainHandler;
                callback.invoke(false);
            }
        }
    }
}
