/*
 * Turns a window gray by giving its decor view a hardware layer whose paint removes all color
 * saturation. A lazily created shared instance holds the grayEnabled switch. refreshGray, setGray,
 * setActity and initGrayStrategy pass their window to applyGray only while that switch is true,
 * and applyGray always makes the layer change on the main thread.
 */
package com.dravator.basic.common.utils;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;

public class GraySetting {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built object.
     */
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

    /**
     * Must be true before any of the refresh methods change a window; it is false by default.
     */
    public boolean grayEnabled;
    public boolean grayApplied;

    public static void applyGray(Window window) {
        if (null == window) {
            return;
        }
        // Saturation 0 makes the decor view's hardware layer render gray.
        Runnable runnable = () -> {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0f);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        };
        // 保证在主线程执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Off the main thread the change is queued, so it happens after this method has
            // returned.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }


    public final void refreshGray(Window window) {
        if (grayEnabled) {
            applyGray(window);
        }
    }

    public final void setGray(android.app.Activity activity) {
        refreshGray(activity.getWindow());
    }

    public final void setActity(Window window) {
        refreshGray(window);
    }

    /** The page's extras do not change the strategy: the app-wide switch decides. */
    public final void initGrayStrategy(Window window, android.os.Bundle extras) {
        refreshGray(window);
    }
}
