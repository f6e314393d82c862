/*
 * Draws an image span centred vertically on the text's ascent-to-descent band instead of resting
 * it on the baseline.
 */
package com.dravator.basic.common.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Example: with baseline y 100, ascent -40, descent 10 and drawable bounds bottom 30, the
        // result is (110 + 60) / 2 - 15 = 70. The image then spans 70 to 100 and is centred at 85,
        // the same centre as the text.
        int transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Saving and restoring keeps the translation from shifting anything drawn after this span.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();

    }
}
