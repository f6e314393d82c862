/*
 * Holds the bitmaps, half sizes, text paints and drag offset of one slider thumb, all computed
 * once in the constructor from resource ids and styling values. A value of -1 in textSize,
 * textColor or tickColor selects a default for that value.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.TypedValue;

/**
 * 滑块
 *
 */
public class Thumb {
    /**
     * 滑块资源文件
     */
    public final Bitmap normalBitmap;
    public final Bitmap pressedBitmap;

    /**
     * 滑块宽度的一半
     */
    public final float halfWidth;
    /**
     * 滑块高度的一半
     */
    public final float halfHeight;

    public final float halfPressedWidth;
    public final float halfPressedHeight;

    /**
     * 滑块被按下的标识
     */
    public boolean pressed = false;
    /**
     * 滑块的偏移值
     */
    public float offset;
    /**
     * 滑块可达到的最小尺寸
     */
    public final float minSize;

    /**
     * 所在轨迹线的宽度
     **/
    public final float trackWidth;

    /**
     * True only when textSize, textColor and tickColor are all -1. In that case no paints are
     * created, textPaint and secondaryPaint stay null, and the textSize field stays 0.
     */
    public final boolean isDefault;

    /**
     * 滑块文本尺寸
     **/
    public float textSize;
    /**
     * 滑块文本颜色
     **/
    public int textColor;

    /**
     * 第2种滑块颜色
     **/
    public int secondaryColor;

    /**
     * 滑块文本画笔
     **/
    public Paint textPaint;
    public Paint secondaryPaint;


    public Thumb(Context context, float trackWidth, int textColor, int tickColor, float textSize, int normalId, int pressedId) {
        Resources res = context.getResources();
        // 设置滑块的资源文件。
        normalBitmap = BitmapFactory.decodeResource(res, normalId);
        pressedBitmap = BitmapFactory.decodeResource(res, pressedId);

        if (textSize == -1 && textColor == -1 && tickColor == -1) {
            isDefault = true;
        } else {
            isDefault = false;
            if (textSize == -1) {
                // The text size is given in dp and converted to pixels with the display density;
                // when it is unset, 14 dp is used.
                this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, res.getDisplayMetrics());
            } else {
                this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, textSize, res.getDisplayMetrics());
            }

            if (textColor == -1) {
                this.textColor = 0xFF33B5E5;
            } else {
                this.textColor = textColor;
            }

            if (tickColor == -1) {
                this.secondaryColor = 0xFF33B5E5;
            } else {
                this.secondaryColor = tickColor;
            }

            textPaint = new Paint();
            textPaint.setColor(this.textColor);
            textPaint.setAntiAlias(true);
            secondaryPaint = new Paint();
            secondaryPaint.setColor(this.secondaryColor);
            secondaryPaint.setAntiAlias(true);
        }
        // Both resource ids must decode to bitmaps, because decodeResource returns null on failure
        // and these size reads would then throw.
        halfWidth = normalBitmap.getWidth() / 2f;
        halfHeight = normalBitmap.getHeight() / 2f;

        halfPressedWidth = pressedBitmap.getWidth() / 2f;
        halfPressedHeight = pressedBitmap.getHeight() / 2f;
        //计算获取滑块最小的尺寸
        int minMultiple = (int) Math.max(24, textSize);

        // minSize uses the raw textSize argument, not the converted field. A value of 30 gives 30
        // dp, while -1 or anything under 24 gives 24 dp, and the int cast drops any fraction.
        minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, minMultiple, res.getDisplayMetrics());

        offset = halfWidth;

        this.trackWidth = trackWidth;
    }
}
