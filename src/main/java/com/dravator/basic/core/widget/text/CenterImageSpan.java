/*
 * An ImageSpan whose width is the drawable's right edge. When asked for line metrics, it shapes
 * the line around the drawable, and draw shifts the drawable vertically according to the
 * alignment.
 */
package com.dravator.basic.core.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 类描述: 自定义ImageSpan 实现图标和文字垂直居中 <br>
 */

public class CenterImageSpan extends ImageSpan {
    public CenterImageSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Example: a drawable 40 px high and a font 32 px from top to bottom give top = 20 - 8
            // = 12 and bottom = 20 + 8 = 28. The line gets ascent -28 and descent 12, which is
            // exactly as tall as the drawable, with more of it above the baseline.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The width is bounds.right, which equals the drawable's width only when the bounds start
        // at x 0.
        return rect.right;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // x为起始x轴的值，y为paint的baseline的值，bottom为当前span底部的值

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        //计算y方向的位移
        int transY = bottom - b.getBounds().bottom;
        // If no alignment matches, the default puts the drawable's bottom on the span's bottom.
        // Baseline alignment lifts it further by the font descent.
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY = bottom - b.getBounds().bottom - fm.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Example: baseline y 100, ascent -30 and descent 8 put the text's middle at 89, so a
            // 40 px drawable gets transY 89 - 20 = 69.
            transY = (y + fm.ascent + y + fm.descent) / 2 - b.getBounds().bottom / 2;
        }
        // The offsets come from the drawable's own bounds, so setBounds must already have been
        // called.
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
