/*
 * Reports whether a call comes within 500 ms of the previous one. Each call updates the timestamp,
 * even when it returns true.
 */
package com.dravator.basic.common.utils;

public class FastClickUtil {
    public static long lastClickTime = 0;

    public static boolean isFastClick() {
        long curTime = System.currentTimeMillis();
        boolean result = (curTime - lastClickTime < 500);
        lastClickTime = curTime;
        return result;
    }
}
