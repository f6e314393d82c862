/*
 * Container that floats heart images up from its bottom centre. Each addHeart call adds an
 * ImageView with a random drawable, grows and fades it in, then moves it along a cubic Bézier
 * curve with random control points to a random spot on the top edge while fading it out, and
 * removes it once both animations finish. onMeasure stores the size addHeart needs and resets the
 * shared start point when that size changes, while XML attributes and setters tune timing, scale
 * and image choice.
 */
package com.dravator.basic.common.widget.heart;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.Utils;

import java.util.Random;

public class HeartLayout extends RelativeLayout {


    /**
     * Last measured size; it stays 0 until the first measure, and addHeart does nothing while
     * either is 0.
     */
    public int width;
    public int height;
    /**
     * One entry is picked at random per heart; the array must not be empty, since
     * random.nextInt(0) throws.
     */
    public int[] heartRes = {R.drawable.heart0, R.drawable.heart1, R.drawable.heart2, R.drawable.heart3, R.drawable.heart4, R.drawable.heart5, R.drawable.heart6, R.drawable.heart7, R.drawable.heart8, R.drawable.heart9, R.drawable.heart10, R.drawable.heart11, R.drawable.heart12};
    /**
     * One interpolator is picked at random per heart and applies to the path animation only.
     */
    public Interpolator[] interpolators = {new LinearInterpolator()};
    /**
     * 进入的时间
     */
    public int enterDuration = 300;
    /**
     * 进入后到消失的时间
     */
    public int duration = 3000;
    /**
     * 动画开始到结束的放大倍数
     */
    public float scale = 1;
    /**
     * 开始位置，是否在同一位置
     */
    public boolean sameSize = true;
    /**
     * Its rules place each heart at bottom centre during the enter phase; after that, the path
     * animation positions the heart with setX and setY.
     */
    public RelativeLayout.LayoutParams heartLayoutParams;

    /**
     * Shared by all hearts; with sameSize true, it is computed once and reused until onMeasure
     * sees a new size.
     */
    public final Random random = new Random();
    public final PointF startPoint = new PointF();

    public HeartLayout(Context context) {
        this(context, null);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        heartLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        heartLayoutParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        heartLayoutParams.addRule(CENTER_HORIZONTAL, TRUE);

        // Default heart size in pixels: 32 by 26 scaled by the font density and rounded, e.g. 64
        // by 52 at scaledDensity 2.
        heartLayoutParams.width = (int) (32 * Utils.getApp().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        heartLayoutParams.height = (int) (26 * Utils.getApp().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeartLayout);
        // XML attributes override the field defaults; any attribute that is left out keeps its
        // default.
        enterDuration = a.getInt(R.styleable.HeartLayout_enter_duration, enterDuration);
        duration = a.getInt(R.styleable.HeartLayout_duration, duration);
        scale = a.getFloat(R.styleable.HeartLayout_scale, scale);
        sameSize = a.getBoolean(R.styleable.HeartLayout_same_size, sameSize);
        a.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // addHeart needs these values. Before the first measure they are 0, and addHeart then adds
        // no heart, since random.nextInt(0) would throw IllegalArgumentException.
        if (getMeasuredWidth() != width || getMeasuredHeight() != height) {
            // Forces the next addHeart to recompute the start point for the new size.
            startPoint.set(0, 0);
        }
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    /**
     * 添加爱心
     */
    public final void addHeart() {
        if (width == 0 || height == 0) {
            return;
        }
        final int index = random.nextInt(heartRes.length);
        int rid = heartRes[index];
        final ImageView heart = new ImageView(getContext());
        heart.setLayoutParams(heartLayoutParams);
        heart.setImageResource(rid);
        addView(heart);
        // Recomputed when unset, after a size change, or for every heart when sameSize is false.
        if (startPoint.x == 0 || startPoint.y == 0 || !sameSize) {
            int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // Measured with UNSPECIFIED specs, so the sizes come from the image content rather
            // than from the container.
            heart.measure(widthSpec, heightSpec);
            final int widthSize = heart.getMeasuredWidth();
            final int heightSize = heart.getMeasuredHeight();
            // Centres the heart horizontally and rests it on the bottom padding, e.g. width 400,
            // height 800, no padding and a 60 by 50 heart give (170, 750).
            startPoint.x = (width + getPaddingLeft() - getPaddingRight() - widthSize) / 2;
            startPoint.y = height + getPaddingTop() - getPaddingBottom() - heightSize;
        }
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.1f, scale);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.1f, scale);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(heart, View.ALPHA, 0.1f, 1);
        AnimatorSet enter = new AnimatorSet();
        enter.playTogether(scaleXAnim, scaleYAnim, alphaAnim);
        enter.setInterpolator(new LinearInterpolator());
        enter.setDuration(enterDuration);
        final PointF control1 = new PointF();
        // The first control point lies in the top third and the second in the top two thirds,
        // which bends the path upward.
        control1.x = random.nextInt(width);
        control1.y = random.nextInt(height) / 3f;
        final PointF control2 = new PointF();
        control2.x = random.nextInt(width);
        control2.y = random.nextInt(height) / 1.5f;
        // Cubic Bézier (1−t)³·start + 3t(1−t)²·c1 + 3t²(1−t)·c2 + t³·end, which returns the start
        // at t 0 and the end at t 1; the end point has a random x and y 0, on the top edge.
        ValueAnimator movePath = ValueAnimator.ofObject(new TypeEvaluator<PointF>() {
                    @Override
                    public PointF evaluate(float t, PointF startValue, PointF endValue) {
                        final PointF point = new PointF();
                        point.x = (float) (startValue.x * Math.pow((1 - t), 3) + 3 * control1.x * t * Math.pow((1 - t), 2) + 3 * control2.x * Math.pow(t, 2) * (1 - t) + endValue.x * Math.pow(t, 3));
                        point.y = (float) (startValue.y * Math.pow((1 - t), 3) + 3 * control1.y * t * Math.pow((1 - t), 2) + 3 * control2.y * Math.pow(t, 2) * (1 - t) + endValue.y * Math.pow(t, 3));
                        return point;
                    }
                }, startPoint,
                new PointF(random.nextInt(width), 0));
        // The chosen interpolator maps elapsed time to t, so it changes the speed along the curve
        // but not its shape.
        movePath.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        movePath.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                heart.setX(pointF.x);
                heart.setY(pointF.y);
                // Alpha falls from 1 to 0 over the path, taking over from the enter phase's
                // fade-in.
                heart.setAlpha(1 - animation.getAnimatedFraction());
            }
        });
        movePath.setDuration(duration);
        // The path starts only after the enter animation ends, so a heart lives enterDuration plus
        // duration ms, 3300 by default.
        set.playSequentially(enter, movePath);
        set.addListener(new EndAnimatorListener(heart));
        set.start();
    }

    public class EndAnimatorListener extends AnimatorListenerAdapter {

        public final ImageView heartView;

        public EndAnimatorListener(ImageView iv) {
            this.heartView = iv;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Removes the heart from this layout once the whole set ends, so finished hearts do
            // not pile up.
            removeView(heartView);
        }
    }

    public int[] getHeartRes() {
        return heartRes;
    }

    public void setHeartRes(int[] heartRes) {
        this.heartRes = heartRes;
    }

    public RelativeLayout.LayoutParams getHeartLayoutParams() {
        return heartLayoutParams;
    }

    public void setHeartLayoutParams(LayoutParams lp) {
        this.heartLayoutParams = lp;
    }

    public int getEnterDuration() {
        return enterDuration;
    }

    public void setEnterDuration(int enterDuration) {
        this.enterDuration = enterDuration;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Overloads rather than overrides View.setLayoutParams: a call whose argument is a
     * RelativeLayout.LayoutParams resolves here and only changes the params of hearts added later,
     * not this layout's own.
     */
    public void setLayoutParams(RelativeLayout.LayoutParams lp) {
        this.heartLayoutParams = lp;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public Interpolator[] getInterpolators() {
        return interpolators;
    }

    public void setInterpolators(Interpolator[] interpolators) {
        this.interpolators = interpolators;
    }

    public void setSameSize(boolean sameSize) {
        this.sameSize = sameSize;
    }
}
