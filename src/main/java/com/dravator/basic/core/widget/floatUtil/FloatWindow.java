package com.dravator.basic.core.widget.floatUtil;

import android.view.View;
import android.view.ViewGroup;

/** The one small video window floating over the app, if any: whether it shows, and closing it. */
public class FloatWindow {
    static View window;

    public static boolean hasFloatWindow() {
        return window != null;
    }

    public static boolean isShowing() {
        return window != null && window.isAttachedToWindow() && window.getVisibility() == View.VISIBLE;
    }

    public static boolean isFloatWindowShowing() {
        return isShowing();
    }

    /** Takes the window off the screen; it can be shown again. */
    public static void dismiss() {
        if (window != null && window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
    }

    public static void dismissFloatWindow() {
        dismiss();
    }

    /** Closes the window for good. */
    public static void destroy() {
        dismiss();
        window = null;
    }
}
