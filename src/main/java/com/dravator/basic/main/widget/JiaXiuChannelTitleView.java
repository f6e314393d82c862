/*
 * Tab title for a pager indicator strip. It keeps its own selected flag, tints an optional
 * right-side icon with the base class's selected or normal colour, and can bold its text while
 * selected. onSelected and onDeselected make all the state changes: each sets the flag, lets
 * SimplePagerTitleView set the text colour, then re-tints the icon and toggles bold. The four
 * start/end colour fields are only stored and returned; no drawing code here uses them. onEnter
 * and onLeave are empty, so no colour blending happens while swiping between pages.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SizeUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class JiaXiuChannelTitleView extends SimplePagerTitleView {
    /**
     * Backs isSelected and setSelected in place of View's own selected state, so setSelected
     * neither refreshes drawable states nor re-tints the icon.
     */
    public boolean selected = false;
    @ColorInt
    public int selectedStartColor;
    @ColorInt
    public int selectedEndColor;
    @ColorInt
    public int normalStartColor;
    @ColorInt
    public int normalEndColor;
    public boolean needBold = false;
    public Drawable rightDrawable;
    /**
     * Captured in the constructor before any bold change, so onDeselected can restore the face the
     * view was created with after a posted bold switch.
     */
    public final Typeface normalTypeface;

    public JiaXiuChannelTitleView(Context context) {
        super(context);
        setTextSize(18f);
        normalTypeface = getTypeface();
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
        // The base call sets the text colour to mSelectedColor, and the icon below gets the same
        // value so text and icon match.
        super.onSelected(index, totalCount);
        if (null != rightDrawable)
            rightDrawable.setColorFilter(mSelectedColor, PorterDuff.Mode.SRC_ATOP);
        if (needBold) {
            // When RomUtils.isHuawei() is true, bolding is deferred with post() and uses a real
            // bold typeface. Otherwise the paint's fake-bold flag is toggled at once.
            if (RomUtils.isHuawei()) {
                // Runs later on the view's message queue, and setTypeface(getTypeface(), BOLD)
                // builds a bold variant of whatever face is current when the runnable runs.
                post(new Runnable() {
                    @Override
                    public void run() {
                        setTypeface(getTypeface(), Typeface.BOLD);
                    }
                });
            } else {
                // Fake bold draws thicker strokes with the same typeface, so undoing it only needs
                // the flag cleared and not normalTypeface.
                getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        super.onDeselected(index, totalCount);
        if (null != rightDrawable)
            rightDrawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
        if (needBold) {
            if (RomUtils.isHuawei()) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Puts back the face saved in the constructor, undoing the bold variant
                        // posted by onSelected.
                        setTypeface(normalTypeface);
                    }
                });
            } else {
                getPaint().setFakeBoldText(false);
            }
        }
    }

    @Override
    public boolean isSelected() {
        // Reports the flag kept by the selection callbacks rather than View's selected state.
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

    public void setDrawableRight(@DrawableRes int id) {
        // The drawable needs explicit bounds because setCompoundDrawables, unlike the
        // WithIntrinsicBounds variant, draws nothing for a drawable without them.
        rightDrawable = getResources().getDrawable(id);
        if (null == rightDrawable) return;
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        setCompoundDrawablePadding(SizeUtils.dp2px(2));
        // Replaces all four compound drawables, which clears any left, top or bottom drawable.
        setCompoundDrawables(null,  null, rightDrawable, null);
        // Always starts in the normal tint, even if the view is currently selected, until the next
        // onSelected.
        rightDrawable.setColorFilter(mNormalColor, PorterDuff.Mode.SRC_ATOP);
    }

    public void setNeedBold(boolean needBold) {
        // Read only by the next selection callback, so turning it off while the text is bold
        // leaves the text bold.
        this.needBold = needBold;
    }
}
