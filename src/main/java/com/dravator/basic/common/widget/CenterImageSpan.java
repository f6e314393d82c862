/*
 * ImageSpan that places its drawable vertically according to its alignment and reports line
 * metrics sized around the drawable's middle.
 */
package com.dravator.basic.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable b, int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Default alignment puts the drawable's bottom on the line bottom; baseline alignment
        // raises it by the font descent.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fontMetricsInt.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Centers the drawable on the midpoint of ascent and descent around baseline y: y 100,
            // ascent -40, descent 10 and bounds bottom 40 give (110 + 60) / 2 - 20 = 65.
            transY = ((y + fontMetricsInt.descent) + (y + fontMetricsInt.ascent)) / 2 - drawable.getBounds().bottom / 2;
        }

        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Metrics span a quarter of the font height on each side of the drawable's middle:
            // drawable 40 and font 24 give ascent -26 and descent 14.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;

            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // Width is the drawable's right bound, which equals its width when its bounds start at 0.
        return rect.right;
    }
}
