/*
 * Draws a circular countdown made of a filled centre disc, a background ring, a progress arc
 * sweeping clockwise from the top, and the remaining whole seconds as centred text. startCountdown
 * runs a linear ValueAnimator from 0 to 1 over countdownSeconds seconds. Each update stores
 * progress and remainingSeconds and calls invalidate, and onDraw reads those fields. The arc
 * bounds come from onSizeChanged, so the arc needs a layout pass first. The finish listener is
 * called from the animator's end callback.
 */
package com.dravator.basic.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.dravator.basic.main.R;

public class CountdownRing extends View {

    public final Paint ringBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint centerBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final RectF ringBounds = new RectF();
    public final Rect textBounds = new Rect();

    /**
     * Stroke width shared by the ring and the arc. Both radii are inset by it so the stroke stays
     * inside the view.
     */
    public final float ringWidth;
    public int countdownSeconds; // 五秒,可自定义
    public ValueAnimator animator;
    public float progress;
    public int remainingSeconds;
    public OnCountdownFinishListener finishListener;
    public int progressColor ;

    public CountdownRing(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountdownRing);
        countdownSeconds = a.getInt(R.styleable.CountdownRing_countdownSeconds, 5);
        progressColor = a.getColor(R.styleable.CountdownRing_progressColor, Color.RED);
        float textSize = a.getDimension(R.styleable.CountdownRing_textSize, 12 * getResources().getDisplayMetrics().density);
        ringWidth = a.getDimension(R.styleable.CountdownRing_ringWidth, 1 * getResources().getDisplayMetrics().density);
        int ringBgColor = a.getColor(R.styleable.CountdownRing_ringBgColor, 0x4DFFFFFF);     // 灰白色
        int centerBgColor = a.getColor(R.styleable.CountdownRing_centerBgColor, 0x4D000000);  // 黑色半透明
        a.recycle();

        // 环形样式
        ringBgPaint.setStyle(Paint.Style.STROKE);
        ringBgPaint.setStrokeWidth(ringWidth);
        ringBgPaint.setColor(ringBgColor);

        // 动画进度样式
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 背景样式
        centerBgPaint.setStyle(Paint.Style.FILL);
        centerBgPaint.setColor(centerBgColor);

        // 文字样式
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);

    }

    public final void startCountdown() {
        // Any running countdown is cancelled first, so only one animator writes these fields.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        progress = 0f;
        // remainingSeconds starts at the full count, so the first frame shows it before any update
        // arrives.
        countdownSeconds = remainingSeconds = this.countdownSeconds;
        invalidate();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(countdownSeconds * 1000L);
        animator.setInterpolator(null); // 线性

        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue(); // 0 -> 1
            // Rounded up, so the number drops only once a full second has passed. With 5 seconds
            // and progress 0.3, 5 × 0.7 = 3.5 becomes 4, and at progress 1 it reaches 0.
            remainingSeconds = (int) Math.ceil(countdownSeconds * (1f - progress));
            invalidate();
        });

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });

        animator.start();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;

        // 中心背景
        canvas.drawCircle(cx, cy, radius - ringWidth, centerBgPaint);

        float bgRadius = Math.min(getWidth(), getHeight()) / 2f;
        // A stroke is centred on its radius, so insetting by half the width keeps its outer edge
        // on the view bounds.
        canvas.drawCircle(cx, cy, bgRadius - ringWidth / 2f, ringBgPaint);

        // 绘制圆环进度
        canvas.drawArc(ringBounds, -90, progress * 360f, false, progressPaint);

        // 绘制文字
        String text = String.valueOf(Math.max(1,remainingSeconds));
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // exactCenterY is measured from the baseline and is negative for glyphs above it, so
        // subtracting it lowers the baseline until the text is centred on cy.
        float textY = cy - textBounds.exactCenterY(); // 文字垂直居中
        canvas.drawText(text, cx, textY, textPaint);

    }

    // 未指定尺寸时默认 24dp
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 3 this is 72px. resolveSize uses it for an unspecified spec, caps it under an
        // at-most spec, and ignores it for an exact spec.
        int defaultSize = (int) ( 24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(defaultSize, widthMeasureSpec);
        int height = resolveSize(defaultSize, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cx = w / 2f;
        float cy = h / 2f;
        // Uses the same half-width inset as the background ring, so the arc lies exactly over it.
        float radius = Math.min(w, h) / 2f - ringWidth / 2f;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
    }

    public void setOnCountdownFinishListener(OnCountdownFinishListener listener) {
        this.finishListener = listener;
    }

    public interface OnCountdownFinishListener {
        void onFinish();
    }

    /**
     * The constructor copies progressColor into the paint only once, so the paint is updated here
     * and invalidate redraws with the new colour.
     */
    public void setProgressColor(@ColorInt int color) {
        this.progressColor = color;
        if (progressPaint != null) {
            progressPaint.setColor(color);
        }
        invalidate();
    }


}
