/*
 * Precomputes geometry and a paint for barCount evenly spaced marks spanning width from startX,
 * each reaching from baseY up by heightDp.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.TypedValue;

public class Bar {

    public final float startX;
    public final float endX;
    public final float baseY;
    public final float topY;
    public final float bottomY;
    public final float stepX;
    public final int maxIndex;

    public final Paint paint;

    public Bar(final Context context, final float startX, final float baseY, final float width, final int barCount, final float heightDp, final float strokeWidthDp, final int color) {
        this.startX = startX;
        this.endX = startX + width;
        this.baseY = baseY;
        this.maxIndex = barCount - 1;
        // stepX is the spacing between neighbours, so the first lands on startX and the last on
        // endX: width 100 with 5 bars gives maxIndex 4 and stepX 25.
        this.stepX = width / maxIndex;

        final Resources resources = context.getResources();
        // heightDp is converted to pixels using display density; topY lies above baseY because
        // screen y grows downward.
        this.topY = baseY - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, resources.getDisplayMetrics());
        this.bottomY = baseY;

        paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidthDp);
        paint.setAntiAlias(true);
    }
}
