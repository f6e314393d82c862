package com.dravator.basic.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Window;

public class GraySetting {
    public static volatile GraySetting instance;

    public static GraySetting getInstance() {
        if (null == instance) {
            synchronized (GraySetting.class) {
                if (null == instance) {
                    instance = new GraySetting();
                }
            }
        }
        return instance;
    }

    public boolean grayEnabled;
    public boolean grayApplied;

    /**
     * Null windows are ignored. The action always runs on the main thread: directly when already
     * there, otherwise posted to a main-looper Handler.
     */
    public static void applyGray(Window window) {
        if (null == window) {
            return;
        }
        UiActions.UiActionRunnable runnable = new UiActions.UiActionRunnable(27, window);
        // 保证在主线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }


    /**
     * Does nothing unless grayEnabled is set.
     */
    public final void refreshGray(Window window) {
        if (grayEnabled) {
            applyGray(window);
        }
    }

}
