/*
 * Pager tab title with a configurable font size, a single icon placed on the left or right, and
 * colour interpolation by progress. onSelected sets the flag and lets SimplePagerTitleView apply
 * mSelectedColor. When colorProgress is above zero, it then overwrites the text colour with a
 * ColorUtil blend of the selected start and end colours. Both selection callbacks re-tint the icon
 * when selectChangeDrawableColor is set, and they switch the text size or apply FontManager
 * styling. colorProgress is not changed here; callers write the public field before a selection.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.main.utils.ColorUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class Main2ChannelTitleView extends SimplePagerTitleView {
    public boolean selected = false;
    /**
     * Blend position passed straight to ColorUtil.interpolateColor; zero or less leaves the base
     * class's plain selected colour in place.
     */
    public float colorProgress;
    /**
     * When false, the icon keeps the mNormalColor tint given by the setDrawable methods through
     * every selection change.
     */
    public boolean selectChangeDrawableColor = true;
    @ColorInt
    public int selectedStartColor;
    @ColorInt
    public int selectedEndColor;
    @ColorInt
    public int normalStartColor;
    @ColorInt
    public int normalEndColor;
    public boolean needBold = false;
    public Drawable drawable;

    public Main2ChannelTitleView(Context context) {
        super(context);
        // Size comes from ConfigUtils in TextView's default unit, sp, while the selection
        // callbacks later set sizes in dp.
        setTextSize(ConfigUtils.getChannelTitleFontSize());
        getTypeface();
    }


    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }



    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        // Must come before the blend below, because the base call sets the text colour and the
        // blended colour then overwrites it.
        super.onSelected(index, totalCount);
        if (colorProgress > 0) {
            colorProgress = colorProgress;
            // Both the normal and the selected blends are computed, but only one is applied.
            int color = ColorUtil.interpolateColor(colorProgress, normalStartColor, normalEndColor);
            int color2 = ColorUtil.interpolateColor(colorProgress, selectedStartColor, selectedEndColor);
            if (selected) {
                setTextColor(color2);
            } else {
                setTextColor(color);
            }
        }
        if (null != drawable && selectChangeDrawableColor)
            drawable.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
            // Selected titles are drawn at 18dp, and onDeselected sets them back to 16dp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        } else if (needBold) {
            // Only this site variant resizes the text on selection; the others keep their size and
            // just get FontManager's font.
            if (SiteUtil.isSiteVariant22()) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }
            // When selected, FontManager's font goes to the whole view; on deselection it goes
            // only to the paint.
            FontManager.getInstance().applyFontToView(this);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        super.onDeselected(index, totalCount);
        if (null != drawable && selectChangeDrawableColor)
            drawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        } else if (needBold) {
            if (SiteUtil.isSiteVariant22()) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            FontManager.getInstance().applyFontToPaint(getPaint());
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedStartColor() {
        return selectedStartColor;
    }

    public void setSelectedStartColor(@ColorInt int selectedStartColor) {
        this.selectedStartColor = selectedStartColor;
    }

    public int getSelectedEndColor() {
        return selectedEndColor;
    }

    public void setSelectedEndColor(@ColorInt int selectedEndColor) {
        this.selectedEndColor = selectedEndColor;
    }

    public int getNormalStartColor() {
        return normalStartColor;
    }

    public void setNormalStartColor(@ColorInt int normalStartColor) {
        this.normalStartColor = normalStartColor;
    }

    public int getNormalEndColor() {
        return normalEndColor;
    }

    public void setNormalEndColor(@ColorInt int normalEndColor) {
        this.normalEndColor = normalEndColor;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawableLeft(@DrawableRes int id) {
        // Loaded through Resources.getDrawable without a theme, then handed to the Drawable
        // overload, which does the sizing and tinting.
        drawable = getResources().getDrawable(id);
        if (null == drawable) return;
        setDrawableLeft(drawable);

    }
    /**
     * Shares the single drawable field with setDrawableRight, so setting one side clears the other
     * side and changes which icon the selection callbacks tint.
     */
    public void setDrawableLeft(Drawable newDrawable) {
        this.drawable = newDrawable;
        if (null == drawable) return;
        // Left icons keep their intrinsic minimum size, unlike right icons, which are scaled to
        // the font size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawablePadding(SizeUtils.dp2px(2));
        setCompoundDrawables(drawable, null, null, null);
        drawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setDrawableRight(@DrawableRes int id) {
        drawable = getResources().getDrawable(id);
        if (null == drawable) return;
        setDrawableRight(drawable);
    }
    public void setDrawableRight(Drawable newDrawable) {
        this.drawable = newDrawable;
        if (null == drawable) return;
        // Keeps the icon's aspect ratio, e.g. a 40×20 icon gives ratio 2.0; with a font size of 14
        // the height is dp2px(14) pixels and the width twice that.
        float ratio = (float) drawable.getMinimumWidth() / (float) drawable.getMinimumHeight();
        // Uses the configured title size read as dp rather than the current text size, so the icon
        // does not follow the 16/18dp changes made on selection.
        int size = SizeUtils.dp2px(ConfigUtils.getChannelTitleFontSize());
        drawable.setBounds(0, 0, (int) (ratio * size), size);
        setCompoundDrawablePadding(SizeUtils.dp2px(2));
        setCompoundDrawables(null, null, drawable, null);
        // Always starts in the normal tint, whatever the current selection.
        drawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setNeedBold(boolean needBold) {
        this.needBold = needBold;
    }

    public void setSelectChangeDrawableColor(boolean selectChangeDrawableColor) {
        // Applies from the next selection callback; the current tint is left unchanged.
        this.selectChangeDrawableColor = selectChangeDrawableColor;
    }
}
