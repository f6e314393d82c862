package com.dravator.basic.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.dravator.basic.common.R;

/**
 * Holds the application context set at start-up and reads app-wide resources from it.
 */
public class Utils {

    public static Context context;

    public static Application getApp() {
        return (Application) context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context.getApplicationContext();
    }

    public static String getString(int resId) {
        return context.getString(resId);
    }

    public static String getDefaultSourceName() {
        return context.getString(R.string.app_name);
    }

    /**
     * Walks the view's context wrappers up to the hosting activity; null when there is none.
     */
    public static Activity findActivity(View view) {
        Context ctx = view.getContext();
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }
}
