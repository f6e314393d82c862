/*
 * Runnable that fires one of SystemTTSManager's static callbacks, picked by a task id fixed at
 * construction. The callback fields are read when run executes, not when the runnable is built. A
 * callback set or cleared between posting and running therefore decides what happens.
 */
package com.dravator.basic.core.utils;

import android.os.Handler;

import com.dravator.basic.core.js.XhJsCallbackSupplier;

public final class SystemTtsRunnable implements Runnable {
    public final int taskId;

    public SystemTtsRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        // Id 0 only reads the main handler. Ids 1 and any unknown id run the fallback callback, 2
        // runs the result callback and 3 runs the speech callback. A null callback is skipped with
        // no error.
        switch (taskId) {
            case 0: {
                Handler handler = SystemTTSManager.mainHandler;
                break;
            }
            case 1: {
                XhJsCallbackSupplier callback = SystemTTSManager.fallbackCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 2: {
                XhJsCallbackSupplier callback = SystemTTSManager.resultCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            case 3: {
                XhJsCallbackSupplier callback = SystemTTSManager.speechCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            }
            default: {
                XhJsCallbackSupplier callback = SystemTTSManager.fallbackCallback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }

    }
}
