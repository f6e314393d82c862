/*
 * Draws a pill-shaped on/off switch with a round white thumb on top of a plain button and drives
 * it from touch. initView derives every size from viewWidth using ratios over 105 and builds the
 * track and thumb paths once. draw then works out the thumb position, track colour and inner-track
 * scaling on each frame from the checked flag, a drag offset or a running fade animation, which
 * serves only as a 0..1 progress value. A GestureDetector feeds onDown and onScroll, and
 * onTouchEvent settles the state on release through performClick, which toggles it with
 * setChecked. The on and off colours are static, so setting them from one instance changes every
 * instance.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatButton;

import com.dravator.basic.common.R;

import java.lang.reflect.Method;

public class MyToggleButton extends AppCompatButton implements
		GestureDetector.OnGestureListener {
	public Context appContext = null;

	public GestureDetector gestureDetector;

	/**
	 * Static and not final: the attribute constructor and setColorBackLayerOn overwrite it, and
	 * every instance drawn afterwards uses the new value.
	 */
	public static int onColor = Color.rgb(6, 148, 235);

	public static int offColor = Color.rgb(230, 230, 230);

	public static final int shadowColor = Color.argb(51, 0, 0, 0);

	public static final int disabledColor = Color.argb(102, 137, 137, 137);

	public static final float trackHeightRatio;
	public static final float borderWidthRatio;
	public static final float paddingRatio;
	public static final float innerBorderRatio;
	public static final float shadowRadiusRatio;
	public static final float shadowDxRatio;
	public static final float shadowDyRatio;
	public static final float measureMarginRatio;

	static {
		// Sizes are expressed as fractions of a 105-unit-wide design, so with viewWidth 105 the
		// track is (int)(62f/105*105) = 62 high, the border inset is 3, the padding 2 and the
		// shadow radius 8.
		trackHeightRatio = 62f / 105;
		borderWidthRatio = 3f / 105;
		paddingRatio = 2f / 105;
		innerBorderRatio = borderWidthRatio;
		shadowRadiusRatio = 8f / 105;
		shadowDxRatio = 5f / 105;
		shadowDyRatio = shadowDxRatio;
		measureMarginRatio = shadowRadiusRatio;

		Math.abs(Color.red(onColor) - Color.red(offColor));
		Math.abs(Color.green(onColor) - Color.green(offColor));
		Math.abs(Color.blue(onColor) - Color.blue(offColor));
	}

	public int viewWidth = 0;
	public int viewHeight = 0;

	public final RectF outerTrackRect = new RectF();
	public final Path outerTrackPath = new Path();

	public int currentColor = onColor;

	public final RectF innerTrackRect = new RectF();
	public final Path innerTrackPath = new Path();

	public float thumbInset = 0f;

	public float measureMargin;

	/**
	 * Holds -1 when no scale animation is requested, 0 while the inner track shrinks and 1 while
	 * it grows; draw hides the inner track of an unchecked switch while this is 0.
	 */
	public int targetState = -1;

	public final RectF thumbRect = new RectF();
	public final Path thumbPath = new Path();

	public boolean checked = true;

	public float minThumbX = 0f;
	public float maxThumbX = 0f;
	public float leftPadding = 0f;
	public float thumbPadding = 0f;
	public float thumbX = 0f;
	public float thumbY = 0f;
	public final int shadowColorFinal = shadowColor;
	public float thumbRotation = 0f;
	public float lastTouchX = 0f;
	public boolean scrolled = false;
	public boolean touchStarted = false;
	public float shadowRadius = 0f;
	public float shadowDx = 0f;
	public float shadowDy = 0f;
	public final Paint paint = new Paint();

	public interface OnCheckedChangeListener {
		public void onCheckedChanged(MyToggleButton toggleButton,
				boolean isChecked);
	}

	public OnCheckedChangeListener checkedChangeListener;

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	public final ScaleAnimation showAnimation = new ScaleAnimation(0, 1, 0, 1,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	public final ScaleAnimation hideAnimation = new ScaleAnimation(1, 0, 1, 0,
			Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

	public ScaleAnimation currentAnimation = null;

	public final Transformation scaleTransform = new Transformation();

	public AlphaAnimation fadeAnimation = null;

	public final Transformation fadeTransform = new Transformation();

	/**
	 * The listener runs 200 ms after the change, the same length as the thumb animations, and
	 * receives the checked value current at that moment rather than the argument. Passing the
	 * value already held, as initView does, changes nothing and notifies no one.
	 */
	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			if (checkedChangeListener != null) {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						if (checkedChangeListener != null) {
							checkedChangeListener.onCheckedChanged(
									MyToggleButton.this, MyToggleButton.this.checked);
						}
					}
				}, 200);
			}
			postInvalidate();
		}
	}

	public MyToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.toggleButton);
		onColor = ta.getColor(R.styleable.toggleButton_on_color, onColor);
		offColor = ta.getColor(R.styleable.toggleButton_off_color, offColor);
		checked = ta.getBoolean(R.styleable.toggleButton_toggle, checked);
		// Reads index 0 of the styleable as the track width in pixels, defaulting to 105, which
		// the ratios in initView scale against.
		viewWidth=ta.getDimensionPixelOffset(0,105);
		ta.recycle();
		Math.abs(Color.red(onColor) - Color.red(offColor));
		Math.abs(Color.green(onColor) - Color.green(offColor));
		Math.abs(Color.blue(onColor) - Color.blue(offColor));
		initView(context);
	}

	public MyToggleButton(Context context) {
		super(context);
		// viewWidth keeps its initial 0 on this path, so initView derives every size and path from
		// 0.
		initView(context);
	}

	/**
	 * Must run after viewWidth is set. Worked example for width 105: height 62, thumb diameter 62
	 * - 2*3 = 56, minThumbX 2, maxThumbX 105 - 2 - 56 = 47. The paths are appended to, not reset,
	 * so each call adds another shape to them.
	 */
	public final void initView(Context context) {
		paint.setAntiAlias(true);
		setFocusable(true);
		setChecked(checked);
		this.appContext = context.getApplicationContext();
		viewHeight = (int) (trackHeightRatio * viewWidth);
		thumbInset = borderWidthRatio * viewWidth;
		leftPadding = paddingRatio * viewWidth;
		thumbPadding = innerBorderRatio * viewWidth;
		shadowRadius = shadowRadiusRatio * viewWidth;
		shadowDx = shadowDxRatio * viewWidth;
		shadowDy = shadowDyRatio * viewWidth;
		measureMargin = measureMarginRatio * viewWidth;

		final RectF outerTrackRect = this.outerTrackRect;
		outerTrackRect.set(0, 0, viewWidth, viewHeight);
		final float outerTrackRadius = outerTrackRect.height() / 2;
		final Path.Direction direction = Path.Direction.CW;
		outerTrackPath
				.addRoundRect(outerTrackRect, outerTrackRadius,
						outerTrackRadius, direction);
		final RectF innerTrackRect = this.innerTrackRect;
		innerTrackRect.set(outerTrackRect);
		innerTrackRect.inset(thumbInset, thumbInset);
		final float innerTrackRadius = innerTrackRect.height() / 2;
		innerTrackPath
				.addRoundRect(innerTrackRect, innerTrackRadius,
						innerTrackRadius, direction);

		final float thumbDiameter = viewHeight - (2 * thumbPadding);
		final RectF thumbRect = this.thumbRect;
		thumbRect.set(0, 0, thumbDiameter, thumbDiameter);
		final float thumbRadius = thumbRect.width() / 2;
		thumbPath.addRoundRect(thumbRect, thumbRadius,
				thumbRadius, direction);

		minThumbX = leftPadding;
		maxThumbX = viewWidth - minThumbX - thumbRect.width();

		// Places the thumb at the right end for on and the left end for off, so the first frame
		// matches the state read from attributes.
		if (checked) {
			thumbX = maxThumbX;
			thumbY = thumbPadding;
			thumbRotation = 90;
			currentColor = onColor;
		} else {
			thumbX = minThumbX;
			thumbY = thumbPadding;
			thumbRotation = 0;
			currentColor = offColor;
		}

		gestureDetector = new GestureDetector(appContext, this);
		try {
			// Calls setLayerType(LAYER_TYPE_SOFTWARE, null) reflectively, because the shadow layer
			// drawn under the thumb path needs software rendering on hardware-accelerated
			// canvases. Any failure is only printed, and the view keeps its default layer type.
			Method method = View.class.getDeclaredMethod("setLayerType",
					int.class, Paint.class);
			method.invoke(this, View.LAYER_TYPE_SOFTWARE, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setClickable(true);
	}

	/**
	 * State 0 shrinks the inner track to its centre and 1 grows it back, over 200 ms. Any running
	 * scale is cancelled first, so the latest request wins. Initialising reads the parent's size,
	 * so the view must be attached to a parent that is a View.
	 */
	public final void animateToState(int state) { // 开或关的动画
		if (currentAnimation != null) {
			currentAnimation.cancel();
			currentAnimation = null;
		}
		// 0关 1开
		targetState = state;
		currentAnimation = (state == 0) ? hideAnimation : showAnimation;
		if (!currentAnimation.isInitialized()) {
			final RectF innerTrackRect = this.innerTrackRect;
			currentAnimation.initialize((int) innerTrackRect.width(),
					(int) innerTrackRect.height(), ((View) getParent()).getWidth(),
					((View) getParent()).getHeight());
		}
		currentAnimation.setDuration(200);
		currentAnimation.start();
		invalidate();
	}

	@Override
	public final void draw(Canvas canvas) {
		super.draw(canvas);
		final boolean pressed = isPressed();
		final boolean hasFadeAnimation = fadeAnimation != null
				&& !fadeAnimation.hasEnded();
		boolean shouldPostInvalidate = false;
		float progress;
		// A running fade supplies progress through its alpha. Without one, progress is 1 or 0 from
		// checked, or the dragged fraction, e.g. thumbX 24.5 gives (24.5 - 2) / 45 = 0.5.
		if (hasFadeAnimation) {
			final long time
			 = SystemClock.uptimeMillis();
			final Animation animation = fadeAnimation;
			final Transformation transform = fadeTransform;
			shouldPostInvalidate = animation.getTransformation(time, transform);
			progress = transform.getAlpha();
		} else {
			fadeAnimation = null;
			progress = checked ? 1f : 0f;
			if (scrolled) {
				progress = (thumbX - minThumbX) / (maxThumbX - minThumbX);
			}
		}

		// Maps progress back onto the thumb's range: 0.5 gives 2 + 45 * 0.5 = 24.5. Colour and
		// rotation switch at the halfway point.
		thumbX = scaleAndOffset(progress, minThumbX, maxThumbX, minThumbX);

		thumbRotation = (0.5f <= progress) ? 90 : 0;

		currentColor = (0.5f <= progress) ? onColor : offColor;
		Paint paint = this.paint;
		paint.setColor(currentColor);
		Path trackPath = this.outerTrackPath;
		canvas.drawPath(trackPath, paint);
		// The inner track is drawn in the off colour over the coloured outer track, leaving a
		// border of width thumbInset.
		paint.setColor(offColor);
		canvas.save();
		final Animation currentAnimaion = currentAnimation;
		boolean hasTransform = false;
		if (currentAnimaion != null) {
			if (currentAnimaion.hasEnded()) {
				currentAnimation.reset();
				currentAnimation = null;
			} else {
				final long time
				 = SystemClock.uptimeMillis();
				final Animation animation = currentAnimation;
				final Transformation transform = scaleTransform;
				hasTransform = animation.getTransformation(time, transform);
				shouldPostInvalidate |= hasTransform;
				if (hasTransform) {
					canvas.concat(transform.getMatrix());
				}
			}
		}
		// The inner track shows only while unchecked and not shrinking, or while a scale frame
		// applies, so a checked switch shows the full on colour.
		if ((!checked && targetState != 0) || hasTransform) {
			canvas.drawPath(innerTrackPath, paint);
		}
		canvas.restore();
		float tmpThumbX=thumbX;
		float tmpThumbY=thumbY;
		float tmpThumbRotate=thumbRotation;
		canvas.save();
		canvas.translate(tmpThumbX, tmpThumbY);
		final RectF thumbRect = this.thumbRect;
		canvas.rotate(tmpThumbRotate, thumbRect.width() / 2,
				thumbRect.height() / 2);
		paint.setColor(Color.WHITE);
		// The shadow is cleared right after the thumb so the disabled overlay and later frames
		// draw without it.
		paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorFinal);
		canvas.drawPath(thumbPath, paint);
		paint.setShadowLayer(0, 0, 0, 0);
		canvas.restore();
		if (!isEnabled()) {
			paint.setColor(disabledColor);
			canvas.drawPath(trackPath, paint);
		}
		// Keeps redrawing until both the fade and the scale animation report that no
		// transformation remains.
		if (shouldPostInvalidate) {
			postInvalidate();
		}
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		lastTouchX = e.getX();
		setPressed(true);
		// Works on a copy moved horizontally by thumbX so the shared thumbRect stays at the
		// origin. Only presses on the thumb start a gesture, and pressing an unchecked thumb
		// starts shrinking the inner track.
		final RectF thumbRect = new RectF(this.thumbRect);
		thumbRect.offset(thumbX, 0f);
		if (thumbRect.contains(e.getX(), e.getY())) {
			touchStarted = true;
			if (!checked) {
				animateToState(0);
			}
		}
		return true;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ignores the parent's measure specs and adds measureMargin to both sides' totals as room
		// for the shadow: 105 + 8 by 62 + 8 gives 113 by 70.
		setMeasuredDimension((int) (viewWidth + measureMargin),
				(int) (viewHeight + measureMargin));
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		final float newTouchX = e2.getX();
		// The distance is truncated to int before the test, so the finger must move at least 11 px
		// from the last accepted point. For example, lastTouchX 30 and a new x of 45 move the
		// thumb from 2 to 17, clamped to 2..47.
		if (((int) Math.abs(newTouchX - lastTouchX)) > 10f) {
			if (touchStarted) {
				thumbX = Math.min(maxThumbX,
						Math.max(minThumbX, thumbX + newTouchX - lastTouchX));
				lastTouchX = newTouchX;
				scrolled = true;
				// Dragging cancels any inner-track scale so draw follows the finger alone.
				if (currentAnimation != null) {
					currentAnimation.cancel();
					currentAnimation.reset();
					currentAnimation = null;
				}
				invalidate();
			}
		}

		return true;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return super.onTouchEvent(event);
		}
		// onSingleTapUp and onFling return false, so up events fall through to the release
		// handling below, while down and scroll events are consumed here.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		final int action = event.getAction();
		if (action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			// A cancel never counts as a press or a finished drag, so it only resets the touch
			// state.
			final boolean pressed = isPressed()
					&& action == MotionEvent.ACTION_UP;
			setPressed(false);
			final boolean checked = this.checked;
			final boolean scrolled = this.scrolled
					&& action == MotionEvent.ACTION_UP;
			final float maxThumbX = this.maxThumbX;
			final float minThumbX = this.minThumbX;
			final float thumbRange = maxThumbX - minThumbX;
			final float threshold = thumbRange / 2; // thumb开关位置
			float newCheckedState;
			float oldCheckedState;
			// On release after a drag the thumb snaps to the nearer end. For example, thumbX 30
			// gives 28/45 ≈ 0.62, which is past the threshold of 22.5, so the switch turns on and
			// fades from 0.62 to 1.
			if (scrolled) {
				if (fadeAnimation == null) {
					newCheckedState = (thumbX - minThumbX) / thumbRange;

					if (thumbX - minThumbX > threshold) {
						if (!checked) { // 从关闭到打开
							performClick();
						}

						if (newCheckedState < 1f) {
							if (fadeAnimation != null) {
								fadeAnimation.cancel();
								fadeAnimation = null;
							}
							fadeAnimation = new AlphaAnimation(newCheckedState,
									1f);
							fadeAnimation.setDuration(200);
							fadeAnimation.start();
							postInvalidate();
						}
					} else {
						if (checked) { // 从打开到关闭
							performClick();

						}

						if (newCheckedState > 0f) {
							if (fadeAnimation != null) {
								fadeAnimation.cancel();
								fadeAnimation = null;
							}
							fadeAnimation = new AlphaAnimation(newCheckedState,
									0f);
							fadeAnimation.setDuration(200);
							fadeAnimation.start();
							postInvalidate();
						}

						// Turning off grows the inner track back to cover the on colour.
						animateToState(1);
					}
				}
			} else { // 未滑动
				if (touchStarted) {
					if (pressed) {
						if (fadeAnimation == null) {
							performClick();
							// thumbX still reflects the state before this tap, so a switch that
							// was on (thumbX 47) fades from 1 to 0, and one that was off fades
							// from 0 to 1.
							newCheckedState = thumbX != minThumbX ? 1f : 0f;
							oldCheckedState = 1f - newCheckedState;
							if (fadeAnimation != null) {
								fadeAnimation.cancel();
								fadeAnimation = null;
							}
							fadeAnimation = new AlphaAnimation(newCheckedState,
									oldCheckedState);
							fadeAnimation.setDuration(200);
							fadeAnimation.start();
							postInvalidate();
						}
					}
					if (!this.checked) {
						animateToState(1);
					}
				}
			}

			// Cleared on every up or cancel so the next gesture starts from rest.
			this.scrolled = false;
			touchStarted = false;
			targetState = -1;
			return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public final boolean performClick() {
		// Toggles before calling the base class, so click listeners already see the new state.
		setChecked(!checked);
		return super.performClick();
	}

	private static float scaleAndOffset(float value, float start, float end,
			float offset) {
		// With offset equal to start this is linear interpolation from start to end.
		return offset + ((end - start) * value);
	}

	// 背景打开时的颜色
	public void setColorBackLayerOn(int colorBackLayerOn) {
		// Static, so it recolours every instance. The next draw picks it up because currentColor
		// is chosen on each frame.
		MyToggleButton.onColor = colorBackLayerOn;
		invalidate();
	}
}
