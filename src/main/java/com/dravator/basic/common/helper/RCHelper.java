/*
 * Builds the clip path and clip region for a rounded-rectangle or circle shape from the stored
 * bounds and the view's padding. The fields are public and shared with callers, so bounds,
 * clipPath, clipRegion and, in the rectangle case, cornerRadii must already be set before
 * updatePath runs. updatePath resets clipPath and overwrites clipRegion on each call.
 */
package com.dravator.basic.common.helper;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;

import com.dravator.basic.common.widget.OvalImageView;

public class RCHelper {

    public interface OnCheckedChangeListener {
        void onCheckedChanged();
    }

    public boolean circle;
    public float[] cornerRadii;
    public Path clipPath;
    public Region clipRegion;

    public Paint paint;
    public RectF bounds;

    public int shapeType;
    public int cornerRadius;
    public boolean hasStroke;
    public int strokeWidth;
    public ColorStateList strokeColor;

    public boolean needsRebuild;
    public OnCheckedChangeListener checkedChangeListener;


    public final void updatePath(OvalImageView view) {
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = width - view.getPaddingRight();
        rect.bottom = height - view.getPaddingBottom();
        clipPath.reset();

        if (circle) {
            // The radius is half the shorter side of the padded rectangle, e.g. 100x60 after
            // padding gives 30. The center comes from the full width and height with integer
            // division, so uneven padding shifts the circle off the padded rectangle's center.
            float radius = rect.width() >= rect.height() ? rect.height() / 2 : rect.width() / 2;
            PointF center = new PointF(width / 2, height / 2);
            // On API levels up to O_MR1 the circle is followed by move-to points at two opposite
            // corners of the bounds. Newer levels move first and then add the circle, where
            // center.y - radius + radius is just center.y.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                clipPath.addCircle(center.x, center.y, radius, Path.Direction.CW);
                clipPath.moveTo(0, 0);
                clipPath.moveTo(width, height);
            } else {
                clipPath.moveTo(rect.left, center.y - radius);
                clipPath.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        }
        // The region is limited to the padded rectangle, so setPath keeps only the part of the
        // path inside it.
        Region clip = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        clipRegion.setPath(clipPath, clip);
    }

}
