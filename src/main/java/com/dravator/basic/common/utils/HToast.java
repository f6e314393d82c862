/*
 * Sets up the Toaster library once with a translucent, rounded black style placed near the bottom
 * of the screen, then shows plain, formatted or string-resource text through it. init must run
 * first, because it stores the application that showResId uses and installs the style. Every show
 * path ends in show, which wraps the text in ToastParams and ignores null.
 */
package com.dravator.basic.common.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.toast.ToastParams;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.BlackToastStyle;
import com.hjq.toast.style.LocationToastStyle;
import com.dravator.basic.common.base.Base2Application;

public class HToast {

    /**
     * Set by init; showResId reads it to resolve string resources.
     */
    public static Base2Application application;

    /**
     * Keep this order: the LocationToastStyle reads Toaster.getStyle() after the HToastStyle call
     * and is then written back to it.
     */
    public static void init(Base2Application p) {
        application = p;
        Toaster.init(p, new HToastStyle());
        // 50 dp in pixels, e.g. 150 px at density 3, used as the distance above the bottom edge.
        int toastOffsetY = SizeUtils.dp2px(50);
        LocationToastStyle style = new LocationToastStyle(Toaster.getStyle(), android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, toastOffsetY, 0f, 0f);
        Toaster.setStyle(style);
    }

    /**
     * A null pattern shows nothing. With no params the text is shown as it is, so a literal '%'
     * never reaches String.format; otherwise showFormat("%d items", 3) shows "3 items".
     */
    public static void showFormat(String msg, Object... params) {
        if (msg != null) {
            if (params.length == 0) {
                show(msg);
                return;
            }
            String text = String.format(msg, params);
            show(text);
        }
    }

    public static void showResId(@StringRes int resId) {
        // Falls back to Utils.getApp() when init has not run yet. If both are null, nothing is
        // shown.
        Context context = application;
        if (context == null) {
            context = com.blankj.utilcode.util.Utils.getApp();
        }
        if (context != null) {
            show(context.getText(resId));
        }
    }

    public static void show(CharSequence msg) {
        if (msg != null) {
            ToastParams toastParams = new ToastParams();
            toastParams.text = msg;
            Toaster.show(toastParams);
        }
    }

    public static class HToastStyle extends BlackToastStyle {
        @Override
        public final GradientDrawable getBackgroundDrawable(Context context) {
            // Alpha 0x99 is 153 of 255, so the black fill is about 60 percent opaque; the corners
            // are 30 dp.
            GradientDrawable background = new GradientDrawable();
            // 设置背景色为半透明
            background.setColor(0x99000000);
            // 设置圆角大小
            background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                    context.getResources().getDisplayMetrics()));
            return background;
        }

        /**
         * The text gets 10 dp of padding above and below and 15 dp at the sides.
         */
        @Override
        public final int getVerticalPadding(Context context) {
            return SizeUtils.dp2px(10);
        }

        @Override
        public final int getHorizontalPadding(Context context) {
            return SizeUtils.dp2px(15);
        }
    }
}
