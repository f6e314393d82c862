package com.dravator.basic.common.utils;

/**
 * Tells a repeated tap within 500 ms apart; with an id, only repeats on the same view count.
 */
public class DoubleClickUtils {

    public static final long INTERVAL = 500;
    private static long lastClickTime;
    private static int lastClickId = -1;

    public static synchronized boolean isFastDoubleClick(int id) {
        long now = System.currentTimeMillis();
        boolean fast = id == lastClickId && now - lastClickTime < INTERVAL;
        lastClickTime = now;
        lastClickId = id;
        return fast;
    }

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    public static boolean isDoubleClick(int id) {
        return isFastDoubleClick(id);
    }

    public static boolean isDoubleClick() {
        return isFastDoubleClick(-1);
    }

    public static boolean isFastClick() {
        return isFastDoubleClick(-1);
    }
}
