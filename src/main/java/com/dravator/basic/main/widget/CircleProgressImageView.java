/*
 * Image view that clips its image to a circle and draws a progress arc around it, starting at the
 * top and running clockwise. updateProgress clamps the value to 0-100. It then either stores the
 * value and redraws, or animates toward it over 300ms through a ValueAnimator reporting to
 * CircleProgressUpdateListener. setProgress always takes the animated path, and onDraw reads
 * progress to size the arc.
 */
package com.dravator.basic.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class CircleProgressImageView extends AppCompatImageView {
    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rectF = new RectF();
    public float progress = 0f; // 进度百分比(0-100)
    /**
     * Instance initializers run after the superclass constructor, so getContext() already works
     * here and the width is ready before the constructor body applies it to both paints; 2dp is
     * 6px at density 3.
     */
    public final float strokeWidth = 2 * getContext().getResources().getDisplayMetrics().density; // 转换为像素
    public ValueAnimator animator;

    public CircleProgressImageView(Context context) {
        this(context, null);
    }

    public CircleProgressImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 进度条画笔
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(Color.parseColor("#FFB100"));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 轨道画笔（透明）
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * 设置进度并触发动画更新
     *
     * @param newProgress 新的进度值(0-100)
     * @param animate     是否启用动画
     */
    public void updateProgress(float newProgress, boolean animate) {
        // 限制进度范围0-100
        newProgress = Math.max(0, Math.min(100, newProgress));

        // Clamping comes first on both paths, so 130 becomes 100 and -5 becomes 0.
        if (!animate) {
            this.progress = newProgress;
            invalidate();
            return;
        }

        // 取消之前的动画
        if (animator != null) {
            // The new animation starts from the current progress value.
            animator.cancel();
        }

        // 创建进度变化动画
        animator = ValueAnimator.ofFloat(progress, newProgress);
        animator.setDuration(300); // 动画时长300ms
        animator.addUpdateListener(new CircleProgressUpdateListener(this));
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        // Integer half of the smaller side; the clip circle is centered at (radius, radius), so on
        // a 200x100 view it is a 50px circle at the left end.
        final int radius = Math.min(width, height) / 2;

        // 1. 绘制原始图片内容（裁剪为圆形）
        canvas.save();
        Path clipPath = new Path();
        clipPath.addCircle(radius, radius, radius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas); // 绘制原始图片内容
        // Restoring removes the circular clip before the arc is drawn. The arc sweeps
        // progress*360/100 degrees inside bounds inset by half the stroke width, so a progress of
        // 25 covers the quarter from 12 to 3 o'clock.
        canvas.restore();

        // 2. 绘制进度条
        // 从顶部开始绘制，顺时针方向
        float startAngle = -90;

        // 设置绘制区域（考虑描边宽度）
        rectF.set(
                strokeWidth / 2,
                strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2
        );

        // 绘制轨道（透明）- 可选，根据需求决定是否需要
        canvas.drawOval(rectF, trackPaint);

        // 绘制进度
        canvas.drawArc(rectF, startAngle, progress * 360 / 100, false, progressPaint);
    }

    /**
     * 设置进度并启用动画
     *
     * @param progress 进度值(0-100)
     */
    public void setProgress(float progress) {

        updateProgress(progress, true);

    }



}
