package com.dravator.basic.common.base;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * A BaseDialog that sits at the bottom of the screen at full width, with rounded top corners.
 * Subclasses give the background colour by any of getBackgroundColorId, getBackgroundColorRes or
 * getBackgroundColor (white by default).
 */
public abstract class BaseBottomDialog extends BaseDialog {

    @Override
    public int getBackgroundColorId() {
        return getBackgroundColorRes();
    }

    public int getBackgroundColorRes() {
        return getBackgroundColor();
    }

    public int getBackgroundColor() {
        return android.R.color.white;
    }

    @Override
    public GradientDrawable createBackgroundDrawable() {
        return getBackgroundDrawable();
    }

    /** The sheet's background: top corners rounded; subclasses may draw their own. */
    public GradientDrawable getBackgroundDrawable() {
        GradientDrawable drawable = super.createBackgroundDrawable();
        float px10 = 10 * Resources.getSystem().getDisplayMetrics().density + 0.5f;
        drawable.setCornerRadii(new float[]{px10, px10, px10, px10, 0, 0, 0, 0});
        return drawable;
    }

    @Override
    public void applyWindowParams(Window window) {
        super.applyWindowParams(window);
        configWindow(window);
    }

    /** Full width at the bottom; subclasses may place the window otherwise. */
    public void configWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }
}
