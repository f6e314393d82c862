/*
 * Looks up drawable and mipmap resources by name, parses color strings with a white fallback, and
 * builds rounded drawables with a stroke.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;

public class ResourceUtil {

    public static int getDrawableId(Context context, String name) {
        int id = 0;
        try {
            // getIdentifier returns 0 rather than throwing when the name is unknown, so 0 is the
            // not-found result.
            id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        } catch (Exception e) {
            Logger.error("getDrawableId: not found id:%s", name);
        }
        return id;
    }

    public static int getMipmapId(Context context, String name) {
        int id = 0;
        try {
            id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        } catch (Exception e) {
            Logger.error("getDrawableId: not found id:%s", name);
        }
        return id;
    }

    /**
     * Empty input and unparsable text both give white. A missing '#' is added, so "ff0000" becomes
     * "#ff0000", but a name like "red" becomes "#red", fails, and also gives white.
     */
    public static int parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.parseColor("#ffffff");
        }
        try {
            if (!color.contains("#")) {
                return Color.parseColor("#" + color);
            }
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor("#ffffff");
        }
    }

    public static GradientDrawable createStrokedDrawable(int strokeWidth, int strokeColor, int fillColor, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setColor(fillColor);
        // Each of the four corners takes an x and a y radius, which makes the eight equal entries.
        gradientDrawable.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius});
        return gradientDrawable;
    }

    public static Drawable getDrawableRes(Context context, @DrawableRes int resId) {
        // Resolves the drawable without a theme, so theme attributes in it are not applied.
        return context.getResources().getDrawable(resId);
    }

    @SuppressWarnings("all")
    public static Drawable getDrawableByName(Context context, String name) {
        try {
            // An unknown name gives id 0, for which getDrawable throws; that exception is caught,
            // logged and turned into null.
            return context.getDrawable(getDrawableId(context, name));
        } catch (Exception e) {
            Logger.error("getDrawable: not found id:%s", name);
        }
        return null;
    }
}
