package com.dravator.basic.core.widget.comment;

import android.util.DisplayMetrics;

import com.dravator.basic.common.utils.Utils;

/**
 * 屏幕相关工具类
 */
public class ScreenUtil {
    /**
     * 屏幕密度
     */
    public static final float density;

    static {
        // density is read once when the class loads, so later display density changes are not
        // reflected.
        DisplayMetrics dm = Utils.getApp().getApplicationContext().getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        density = dm.density;
    }

    /**
     * 将单位为dp的值转换为px
     * <p>
     * px = dp * density + 0.5f，再取整 <br>
     *
     * @param dp dp值，将要转换为px的值
     * @return int 返回像素值，单位为px
     */
    public static int dp2px(float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 28 px.
        return (int) (dp * density + 0.5F);
    }
}
