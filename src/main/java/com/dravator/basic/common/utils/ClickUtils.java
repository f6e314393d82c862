package com.dravator.basic.common.utils;

/**
 * Tells a repeated tap on the same view within DoubleClickUtils.INTERVAL.
 */
public class ClickUtils {

    public static boolean isFastClick(int id) {
        return DoubleClickUtils.isFastDoubleClick(id);
    }
}
