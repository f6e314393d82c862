/*
 * Draws this layout and all of its content in grayscale. It renders into an offscreen layer whose
 * paint carries a zero-saturation color filter, and the layer passes through that filter when
 * restore composites it back.
 */
package com.dravator.basic.core.widget.solemn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 类描述: 哀悼模式布局，所有子view进入哀悼模式，转灰色，1 处理dispatchDraw 2 处理 draw ，针对view（TextView）没有子view，不会dispatchDraw <br>
 */
public class SolemnFrameLayout extends FrameLayout {
    public final Paint grayPaint = new Paint();

    public SolemnFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public SolemnFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SolemnFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each color to its luminance and leaves alpha as it is.
        cm.setSaturation(0);
        this.grayPaint.setColorFilter(new ColorMatrixColorFilter(cm));
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {

        // A null bounds rectangle makes the layer cover the whole current clip of the canvas.
        canvas.saveLayer(null, this.grayPaint);
        super.dispatchDraw(canvas);
        canvas.restore();

    }

    @Override
    public final void draw(final Canvas canvas) {

        // draw covers the layout's own background and foreground. Because dispatchDraw is wrapped
        // as well, children end up filtered inside a layer that is already gray.
        canvas.saveLayer(null, this.grayPaint);
        super.draw(canvas);
        canvas.restore();

    }

}
