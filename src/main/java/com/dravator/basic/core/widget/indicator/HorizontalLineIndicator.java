/*
 * Horizontal line indicator view that switches the inherited paint to fill style; measuring and
 * drawing both use View's default behaviour.
 */
package com.dravator.basic.core.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * 横线指示器
 **/
public class HorizontalLineIndicator extends BaseIndicator {

    public HorizontalLineIndicator(Context context) {
        this(context, null);
    }

    public HorizontalLineIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalLineIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inherited paint already has anti-aliasing and the normal color, so only its style
        // changes here.
        paint.setStyle(Paint.Style.FILL);
        RectF normalRect = new RectF();
        RectF selectedRect = new RectF();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Applies View's default sizing from the measure specs and the suggested minimum size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // View's own onDraw draws nothing, so this view shows no content beyond its background.
        super.onDraw(canvas);

    }
}
