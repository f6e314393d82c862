/*
 * An ImageView that clips its drawing to a path kept by an RCHelper marked as a circle. The
 * helper's path, region and bounds are created in the constructor, refreshed for the new size in
 * onSizeChanged, and applied as a clip before the image is drawn.
 */
package com.dravator.basic.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dravator.basic.common.helper.RCHelper;

/** Image view clipped to a circle inside its padding through RCHelper. */
@SuppressLint("AppCompatCustomView")
public class OvalImageView extends ImageView {
    public final RCHelper helper = new RCHelper();

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper.circle = true;
        helper.clipPath = new Path();
        helper.clipRegion = new Region();
        helper.bounds = new RectF();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds are set before updatePath is called, so the helper sees the new width and
        // height.
        helper.bounds.set(0, 0, w, h);
        helper.updatePath(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(helper.clipPath);
        super.onDraw(canvas);
    }
}
