/*
 * Pager title that switches fake bold on the parent's text Paint when it is selected or
 * deselected, and lets that Paint's typeface be replaced. It gets the Paint once in the
 * constructor by reading the parent's private mPaint field through reflection. Every later method
 * acts on that shared instance.
 */
package com.dravator.basic.main.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Description:
 * 可以动态切换字体加粗状态的指示器标题
 */
public class BoldClipPagerTitleView extends ClipPagerTitleView {
    public final Paint paint;
    public boolean enableBold = true; // 默认启用加粗

    public BoldClipPagerTitleView(Context context) {
        super(context);
        // 反射获取paint，适配父类
        Paint tempPaint = null;
        try {
            Field f = ClipPagerTitleView.class.getDeclaredField("mPaint");
            f.setAccessible(true);
            Object obj = f.get(this);
            if (obj instanceof Paint) tempPaint = (Paint) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null if the field is missing, cannot be read or is not a Paint; setTypeface then
        // does nothing.
        paint = tempPaint;
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (enableBold) {
            getPaint().setFakeBoldText(false);
            invalidate();
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (enableBold) {
            getPaint().setFakeBoldText(true);
            invalidate();
        }
    }

    public Paint getPaint() {
        return paint;
    }

    /**
     * 设置是否启用加粗效果
     * @param bold true-启用加粗（默认），false-禁用加粗
     */
    public void setEnableBold(boolean bold) {
        // Turning bold off only stops later toggling; the Paint keeps whatever bold state it had
        // last.
        this.enableBold = bold;
    }

    public void setTypeface(Typeface typeface) {
        if (paint != null && typeface != null) {
            paint.setTypeface(typeface);
            requestLayout(); // 因为字体变化可能影响尺寸
            invalidate();    // 触发重绘
        }
    }
}
