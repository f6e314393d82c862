/*
 * Fills its bounds in a single color with a flat hexagon: a rectangle whose left and right ends
 * are cut to points at mid-height, with the cut depth set by inset.
 */
package com.dravator.basic.main.widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiamondSegmentDrawable extends Drawable {
    public final float inset;
    /**
     * Reused across draws and reset each time, so no path is allocated per frame.
     */
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DiamondSegmentDrawable(float inset, int color) {
        this.inset = inset;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        float w = bounds.width();
        float h = bounds.height();
        float midHeight = h / 2f;
        path.reset();
        // The path is built from 0,0 and then moved to bounds.left/top. For 100x40 bounds and inset 10 the
        // vertices are (0,20), (10,0), (90,0), (100,20), (90,40) and (10,40).
        path.moveTo(0, midHeight);
        path.lineTo(inset, 0);
        path.lineTo(w - inset, 0);
        path.lineTo(w, midHeight);
        path.lineTo(w - inset, h);
        path.lineTo(inset, h);
        path.close();
        // The offset comes after close, so the same vertex math works for bounds that don't start
        // at the origin.
        path.offset(bounds.left, bounds.top);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter go straight to the fill paint.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    @SuppressWarnings("deprecation")
    public int getOpacity() {
        // Reported translucent because the pointed ends leave transparent corners inside the
        // bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
