/*
 * Draws a white bar with rounded corners from the left edge. Its width is progress divided by max,
 * times the view's width. setProgress stores the value and asks for a redraw. setMax changes the
 * scale, which starts at 100.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

public class SmoothProgressBar extends View {
    public final Paint paint;
    public float progress = 0f;
    public float max = 100f;
    public final float cornerRadius = 10f;

    public SmoothProgressBar(Context context) {
        super(context);
        paint = new Paint();
        paint.setColor(Color.WHITE); // 可根据需要设置颜色
        // Paint's default style is fill, so this stroke width does not change the filled bar.
        paint.setStrokeWidth(10f);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE); // 可根据需要设置颜色
        paint.setStrokeWidth(10f);
    }

    public SmoothProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setColor(Color.WHITE); // 可根据需要设置颜色
        paint.setStrokeWidth(10f);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(float progress) {
        // The value is stored as given, with no clamping to 0..max.
        this.progress = progress;
        invalidate();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        // Example: progress 150 with max 300 on a 200px-wide view fills 100px. A progress of 0
        // draws nothing.
        float progressWidth = (progress / max) * width;
        RectF rect = new RectF(0, 0, progressWidth, getHeight());

        Path path = new Path();
        // The corner radius is 10 raw pixels, not dp, so it looks smaller on denser screens.
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }
}
