/*
 * Static shortcuts that read the list style from the AppThemeInstance singleton's current theme;
 * getListStyle and getListStyle2 return the same value.
 */
package com.dravator.basic.core;

import com.dravator.basic.dao.appConfig.AppThemeInstance;

public abstract class AppThemeUtils {
    public static int getListStyle() {
        return AppThemeInstance.getInstance().getAppTheme().getListStyle();
    }

    public static int getListStyle2() {
        return AppThemeInstance.getInstance().getAppTheme().getListStyle();
    }
}
