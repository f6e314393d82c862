/*
 * Picks the blue progress-bar drawable when the app theme reports blue, and the red one otherwise.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;

public class ThemeUtils {

    /**
     * 根据主题返回对应色值的进度条
     */
    public static Drawable getProgressDrawable(Context context) {
        Drawable drawable;
        // Red is the fallback for any theme that does not report blue.
        if (AppThemeInstance.getInstance().treadAsBlue()) {
            drawable = context.getDrawable(R.drawable.blue_progress_bar);
        } else {
            drawable = context.getDrawable(R.drawable.red_progress_bar);
        }
        return drawable;
    }

}
