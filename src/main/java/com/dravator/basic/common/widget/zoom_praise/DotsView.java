/*
 * Draws a burst of dots for a praise animation: an outer ring and an inner ring of seven dots
 * each, all driven by one progress value from 0 to 1. An animator sets progress through
 * PROGRESS_PROPERTY, or a caller sets it through setCurrentProgress. That setter works out the
 * ring distances, dot radii, four paint colours and their alpha, then posts a redraw; onDraw only
 * reads those fields. onSizeChanged has to run before progress is set, because it sets the centre
 * and the distances the setter scales against.
 */
package com.dravator.basic.common.widget.zoom_praise;

import app.util.CommonUtils;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * 圆点视图
 */
public class DotsView extends View {
  /**
   * The four colours form a cycle: start, second, third, end, then back to start. Each paint
   * blends along this cycle as progress advances.
   */
  public int colorStart = 0xFFFF5722;
  public int colorSecond = 0xFFFF5722;
  public int colorThird = 0xFFFF5722;
  public int colorEnd = 0xFFF44336;
  public int measuredWidth = 0;
  public int measuredHeight = 0;
  /**
   * Seven dots share four paints by index modulo 4, so dots 0 and 4 get the same colour.
   */
  public final Paint[] dotPaints = new Paint[4];
  public int centerX;
  public int centerY;
  public float dotsDistance = 0.0F;
  public float currentDotRadius = 0.0F;
  public float secondDotRadius = 0.0F;
  public float secondDotDistance = 0.0F;
  public float progress = 0.0F;
  public float maxDistance;
  public final ArgbEvaluator colorEvaluator = new ArgbEvaluator();

  /**
   * Lets an ObjectAnimator animate the view through the "dotsProgress" name. Both accessors go
   * through the progress getter and setter.
   */
  public static final Property<DotsView, Float> PROGRESS_PROPERTY =
    new Property<DotsView, Float>(Float.class, "dotsProgress") {
      @Override
      public Float get(DotsView object) {
        return object.getCurrentProgress();
      }

      @Override
      public void set(DotsView object, Float value) {
        object.setCurrentProgress(value);
      }
    };

  public float circleRadius;
  public float dotMaxRadius;

  public DotsView(Context context) {
    super(context);
    initPaints();
  }

  public DotsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public DotsView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initPaints();
  }

  /**
   * Every constructor calls this. Colours are set later in setCurrentProgress, and before that
   * every radius is 0, so nothing shows.
   */
  public final void initPaints() {
    for (int i = 0; i < dotPaints.length; i++) {
      dotPaints[i] = new Paint();
      dotPaints[i].setStyle(Paint.Style.FILL);
      dotPaints[i].setAntiAlias(true);
    }
  }

  public float getCurrentProgress() {
    return progress;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    int i;
    // Dots sit 51 degrees apart, so seven of them span 357 degrees; for example, dot 2 sits at 102
    // degrees.
    for (i = 0; i < 7; i++) {
      int cX =
        (int) (centerX + dotsDistance * Math.cos(i * 51 * Math.PI / 180));
      int cY =
        (int) CommonUtils.INSTANCE.sinScaleOffset(i * 51 * Math.PI / 180, dotsDistance,
          centerY);
      canvas.drawCircle(cX, cY, currentDotRadius, dotPaints[i % dotPaints.length]);
    }

    // the inner ring is rotated by 10 degrees and shifted by one color
    for (i = 0; i < 7; i++) {
      int cX =
        (int) (centerX + secondDotDistance * Math.cos((i * 51 - 10) * Math.PI / 180));
      int cY =
        (int) CommonUtils.INSTANCE.sinScaleOffset((i * 51 - 10) * Math.PI / 180, secondDotDistance,
          centerY);
      canvas.drawCircle(cX, cY, secondDotRadius, dotPaints[(i + 1) % dotPaints.length]);
    }
  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Overrides the measured size only when both fields are nonzero. Otherwise the size from the
    // measure specs stands.
    if (measuredWidth != 0 && measuredHeight != 0) {
      setMeasuredDimension(measuredWidth, measuredHeight);
    }
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    centerX = w / 2;
    centerY = h / 2;
    // Every size here comes from the width alone. For example, w = 200 gives centerX 100,
    // circleRadius 90 and maxDistance 72, with dots at most 5 px in radius.
    dotMaxRadius = 5;
    circleRadius = centerX - 10f;
    maxDistance = circleRadius * 0.8f;
  }

  public void setCurrentProgress(float progress) {
    this.progress = progress;
    // The inner ring reaches maxDistance by 0.3 and then stays there.
    if (progress < 0.3f) {
      secondDotDistance =
        (float) LikeViewUtils.mapRange(progress, 0, 0.3f, 0, maxDistance);
    } else {
      secondDotDistance = maxDistance;
    }

    // At progress 0 the radius is 0, so the view is blank at rest. The inner dots keep full size
    // until 0.2, shrink toward 30% of it by 0.5, then toward 0 at 1.
    if (this.progress == 0) {
      secondDotRadius = 0;
    } else if (this.progress < 0.2) {
      secondDotRadius = dotMaxRadius;
    } else if (this.progress < 0.5) {
      secondDotRadius =
        (float) LikeViewUtils.mapRange(this.progress, 0.2f, 0.5, dotMaxRadius, dotMaxRadius * 0.3);
    } else {
      secondDotRadius =
        (float) LikeViewUtils.mapRange(this.progress, 0.5, 1, dotMaxRadius * 0.3f, 0);
    }

    // At 0.3 the outer ring reaches the same radius as the inner ring's end, circleRadius * 0.8.
    // It keeps expanding to circleRadius by 1.
    if (this.progress < 0.3f) {
      dotsDistance =
        (float) LikeViewUtils.mapRange(this.progress, 0, 0.3f, 0, circleRadius * 0.8f);
    } else {
      dotsDistance =
        (float) LikeViewUtils.mapRange(this.progress, 0.3f, 1, circleRadius * 0.8f, circleRadius);
    }

    // Outer dots keep full size until 0.7, then shrink toward 0.
    if (this.progress == 0) {
      currentDotRadius = 0;
    } else if (this.progress < 0.7) {
      currentDotRadius = dotMaxRadius;
    } else {
      currentDotRadius =
        (float) LikeViewUtils.mapRange(this.progress, 0.7f, 1, dotMaxRadius, 0);
    }
    // In each half of the run, every paint blends one step along the colour cycle, so over the
    // whole run each paint moves two steps.
    if (this.progress < 0.5f) {
      float fraction =
        (float) LikeViewUtils.mapRange(this.progress, 0, 0.5f, 0, 1);
      dotPaints[0].setColor((int) colorEvaluator.evaluate(fraction, colorStart,
        colorSecond));
      dotPaints[1].setColor((int) colorEvaluator.evaluate(fraction, colorSecond,
        colorThird));
      dotPaints[2].setColor((int) colorEvaluator.evaluate(fraction, colorThird, colorEnd));
      dotPaints[3].setColor((int) colorEvaluator.evaluate(fraction, colorEnd, colorStart));
    } else {
      float fraction =
        (float) LikeViewUtils.mapRange(this.progress, 0.5f, 1, 0, 1);
      dotPaints[0].setColor((int) colorEvaluator.evaluate(fraction, colorSecond,
        colorThird));
      dotPaints[1].setColor((int) colorEvaluator.evaluate(fraction, colorThird, colorEnd));
      dotPaints[2].setColor((int) colorEvaluator.evaluate(fraction, colorEnd, colorStart));
      dotPaints[3].setColor((int) colorEvaluator.evaluate(fraction, colorStart,
        colorSecond));
    }

    // Only the local parameter is clamped to 0.6..1, so the fade fits in the last 40% and any
    // earlier value gets the alpha for 0.6. The field keeps the unclamped value, which is why the
    // steps above read this.progress.
    progress = Math.max(progress, 0.6f);
    progress = Math.min(progress, 1);
    int alpha = (int) LikeViewUtils.mapRange(progress, 0.6f, 1, 255, 0);
    dotPaints[0].setAlpha(alpha);
    dotPaints[1].setAlpha(alpha);
    dotPaints[2].setAlpha(alpha);
    dotPaints[3].setAlpha(alpha);
    // postInvalidate lets the setter be called from a thread other than the UI thread.
    postInvalidate();
  }
}
