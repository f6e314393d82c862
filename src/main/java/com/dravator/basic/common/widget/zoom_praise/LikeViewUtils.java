package com.dravator.basic.common.widget.zoom_praise;

/**
 * 点赞动画的数值换算
 */
public class LikeViewUtils {

    /**
     * 把 value 从 [fromLow, fromHigh] 线性映射到 [toLow, toHigh]，不截断区间外的值
     */
    public static double mapRange(double value, double fromLow, double fromHigh, double toLow, double toHigh) {
        return toLow + ((value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow));
    }
}
