/*
 * Draws a grey track ring and a red arc that grows clockwise from the top, driven by a linear
 * ValueAnimator that runs from 0 to 360 degrees over READ_MILLIS. setOnProgressEndListener both
 * stores the callback and starts the countdown, so the ring stays empty until it is called. Each
 * animation frame stores the angle in sweep and invalidates, and onDraw paints the arc from that
 * value. The callback fires only when the animator finishes on its own; a cancel from a later
 * listener call or from detaching the view suppresses it.
 */
package com.dravator.basic.core.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The reading reward ring: once a listener is set it fills over READ_MILLIS, then tells the
 * listener that the reading time for the reward has passed.
 */
public class IntegralRewardCountDownRing extends View {
    /**
     * Ten seconds of linear fill, so at 5000 ms the arc has swept 180 degrees.
     */
    private static final long READ_MILLIS = 10000L;

    public interface OnProgressEndListener {
        void onProgressEnd();
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private ValueAnimator animator;
    private float sweep;

    public IntegralRewardCountDownRing(Context context) {
        this(context, null);
    }

    public IntegralRewardCountDownRing(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three dp in pixels, shared by both paints (6 px on a density of 2); onDraw also uses it
        // as the inset.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(0xFFD32F2F);
    }

    /**
     * Each call starts again from an empty ring; a null listener still animates but reports
     * nothing.
     */
    public void setOnProgressEndListener(OnProgressEndListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(READ_MILLIS);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            sweep = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Kept per animator because Android calls onAnimationEnd after onAnimationCancel;
            // without this flag a cancelled countdown would still report the reward.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.onProgressEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so insetting by its width keeps the whole ring
        // inside the view.
        float inset = trackPaint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // -90 starts the arc at twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(bounds, -90f, sweep, false, progressPaint);
    }
}
