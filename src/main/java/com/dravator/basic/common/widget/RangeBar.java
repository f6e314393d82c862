/*
 * A horizontal slider with one thumb that snaps to evenly spaced ticks and reports the chosen tick
 * index to an OnRangeBarChangeListener. The public configuration fields feed two geometry objects,
 * a Bar and a Thumb: onSizeChanged builds both for the view's size, and each setter rebuilds them
 * through rebuildBar or updateThumb. Touch input presses the thumb on ACTION_DOWN, drags it along
 * the bar on ACTION_MOVE while updating the nearest index, and snaps it to a tick on ACTION_UP. A
 * tap away from the thumb jumps it to the nearest tick. The configuration and index survive
 * recreation through the Bundle written in onSaveInstanceState.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravator.basic.common.R;

public class RangeBar extends View {
    public static final int DEFAULT_THUMB_IMAGE_NORMAL = R.mipmap.range_slider_icon;
    /**
     * The pressed image defaults to the same drawable as the normal image, so the thumb looks
     * unchanged on press unless a separate image is set.
     */
    public static final int DEFAULT_THUMB_IMAGE_PRESSED = DEFAULT_THUMB_IMAGE_NORMAL;
    public OnRangeBarChangeListener changeListener;
    public Bar bar;
    public Thumb thumb;
    public int tickCount = 3;
    public float tickHeight = 24;
    public float barWeight = 2;
    public int barColor = 0xffcccccc;
    public int thumbImageNormal = DEFAULT_THUMB_IMAGE_NORMAL;
    public int thumbImagePressed = DEFAULT_THUMB_IMAGE_PRESSED;
    public float thumbRadius = -1;
    public int thumbColorNormal = 0xffffffff;
    public int thumbColorPressed = 0xffffffff;
    /**
     * Cleared by the first thumb press or setThumbIndices call; while it is still true,
     * setTickCount resets index to 0.
     */
    public boolean firstSetTickCount = true;
    /**
     * Current tick index; setThumbIndices only accepts values from 0 to tickCount - 1.
     */
    public int index = 0;

    /**
     * This constructor skips readAttributes, so every field keeps its declared default.
     */
    public RangeBar(final Context context) {
        super(context);
    }

    public RangeBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public RangeBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    /**
     * Leaves half a thumb width free at each end so the thumb stays inside the view at either
     * extreme, e.g. width 500 and halfWidth 20 give a bar of 460. Before any thumb exists the
     * margin is 0.
     */
    private float getBarLength() {
        return getWidth() - 2 * getMarginLeft();
    }

    private float getMarginLeft() {
        return thumb != null ? thumb.halfWidth : 0;
    }

    private float getYPos() {
        return getHeight() / 2f;
    }

    /**
     * Reads its margin from the current thumb, so the thumb must be rebuilt first for the bar to
     * match a changed thumb size.
     */
    public final void rebuildBar() {
        bar = new Bar(getContext(), getMarginLeft(), getYPos(), getBarLength(), tickCount, tickHeight, barWeight, barColor);
        invalidate();
    }

    /**
     * A tickCount attribute of 1 or less is ignored and the previous count is kept; an accepted
     * count resets index to 0. The TypedArray is recycled in finally even if a lookup throws.
     */
    public final void readAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.RangeBar, 0, 0);

        try {
            int tickCountAttr = attributesArray.getInteger(R.styleable.RangeBar_tickCount, 3);
            if (tickCountAttr > 1) {
                tickCount = tickCountAttr;
                index = 0;
                if (null != changeListener) {
                    changeListener.onIndexChanged(this, 0);
                }
            }

            tickHeight = attributesArray.getDimension(R.styleable.RangeBar_tickHeight, 24);
            barWeight = attributesArray.getDimension(R.styleable.RangeBar_barWeight, 2);
            barColor = attributesArray.getColor(R.styleable.RangeBar_barColor, 0xffcccccc);
            thumbRadius = attributesArray.getDimension(R.styleable.RangeBar_thumbRadius, -1);
            thumbImageNormal = attributesArray.getResourceId(R.styleable.RangeBar_thumbImageNormal, DEFAULT_THUMB_IMAGE_NORMAL);
            thumbImagePressed = attributesArray.getResourceId(R.styleable.RangeBar_thumbImagePressed, DEFAULT_THUMB_IMAGE_PRESSED);
            thumbColorNormal = attributesArray.getColor(R.styleable.RangeBar_thumbColorNormal, 0xffffffff);
            thumbColorPressed = attributesArray.getColor(R.styleable.RangeBar_thumbColorPressed, 0xffffffff);

        } finally {
            attributesArray.recycle();
        }
    }

    /**
     * The thumb is built first because the bar's margin and length come from its half width; the
     * bar is then rebuilt and the thumb placed. For example index 2 of 5 ticks, bar 400 and margin
     * 20 give offset 2 / 4 * 400 + 20 = 220.
     */
    public final void updateThumb() {
        thumb = new Thumb(getContext(), getYPos(), thumbColorNormal, thumbColorPressed, thumbRadius, thumbImageNormal, thumbImagePressed);
        rebuildBar();

        final float marginLeft = getMarginLeft();
        final float barLength = getBarLength();
        final int thumbIndex = index;

        thumb.offset = (float) thumbIndex / (tickCount - 1) * barLength + marginLeft;

        invalidate();
    }

    public int getIndex() {
        return index;
    }

    /**
     * Uses the bar and thumb built in onSizeChanged or by a setter.
     */
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final Bar bar = this.bar;
        final Paint paint = bar.paint;
        canvas.drawLine(bar.startX, bar.baseY, bar.endX, bar.baseY, paint);
        // Ticks are drawn at multiples of stepX from startX up to maxIndex - 1, and the last tick
        // is drawn separately at endX.
        for (int i = 0; i < bar.maxIndex; i++) {
            final float tickX = i * bar.stepX + bar.startX;
            canvas.drawLine(tickX, bar.topY, tickX, bar.bottomY, paint);
        }
        canvas.drawLine(bar.endX, bar.topY, bar.endX, bar.bottomY, paint);

        final Thumb thumb = this.thumb;
        // An image thumb is drawn centred on offset using the half sizes that match its state;
        // otherwise a circle is drawn with textSize as its radius, using secondaryPaint when
        // pressed and textPaint when not.
        if (thumb.isDefault) {
            final Bitmap bitmap = thumb.pressed ? thumb.pressedBitmap : thumb.normalBitmap;
            if (thumb.pressed) {
                canvas.drawBitmap(bitmap, thumb.offset - thumb.halfPressedWidth, thumb.trackWidth - thumb.halfPressedHeight, null);
            } else {
                canvas.drawBitmap(bitmap, thumb.offset - thumb.halfWidth, thumb.trackWidth - thumb.halfHeight, null);
            }
        } else if (thumb.pressed) {
            canvas.drawCircle(thumb.offset, thumb.trackWidth, thumb.textSize, thumb.secondaryPaint);
        } else {
            canvas.drawCircle(thumb.offset, thumb.trackWidth, thumb.textSize, thumb.textPaint);
        }
    }

    /**
     * An UNSPECIFIED width falls back to 500 px. Height is 100 px unless the parent fixes it, and
     * an AT_MOST limit below 100 wins.
     */
    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        final int width;
        final int height;

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            width = widthSize;
        } else {
            width = 500;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(100, heightSize);
        } else {
            height = 100;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Only a Bundle from onSaveInstanceState is handled. setThumbIndices rebuilds thumb and bar
     * from the restored fields, checks the index against the restored tickCount, and notifies the
     * listener.
     */
    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof Bundle)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final Bundle bundle = (Bundle) state;
        tickCount = bundle.getInt("TICK_COUNT");
        tickHeight = bundle.getFloat("TICK_HEIGHT_DP");
        barWeight = bundle.getFloat("BAR_WEIGHT");
        barColor = bundle.getInt("BAR_COLOR");
        thumbImageNormal = bundle.getInt("THUMB_IMAGE_NORMAL");
        thumbImagePressed = bundle.getInt("THUMB_IMAGE_PRESSED");
        thumbRadius = bundle.getFloat("THUMB_RADIUS_DP");
        thumbColorNormal = bundle.getInt("THUMB_COLOR_NORMAL");
        thumbColorPressed = bundle.getInt("THUMB_COLOR_PRESSED");
        index = bundle.getInt("INDEX");
        firstSetTickCount = bundle.getBoolean("FIRST_SET_TICK_COUNT");
        setThumbIndices(index);

        super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
    }

    /**
     * The keys written here must match the ones read in onRestoreInstanceState.
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("TICK_COUNT", tickCount);
        bundle.putFloat("TICK_HEIGHT_DP", tickHeight);
        bundle.putFloat("BAR_WEIGHT", barWeight);
        bundle.putInt("BAR_COLOR", barColor);
        bundle.putInt("THUMB_IMAGE_NORMAL", thumbImageNormal);
        bundle.putInt("THUMB_IMAGE_PRESSED", thumbImagePressed);
        bundle.putFloat("THUMB_RADIUS_DP", thumbRadius);
        bundle.putInt("THUMB_COLOR_NORMAL", thumbColorNormal);
        bundle.putInt("THUMB_COLOR_PRESSED", thumbColorPressed);
        bundle.putInt("INDEX", index);
        bundle.putBoolean("FIRST_SET_TICK_COUNT", firstSetTickCount);
        return bundle;
    }

    /**
     * Rebuilds thumb and bar for the new size and places the thumb at its current index. The
     * nearest-tick check that follows notifies the listener only if rounding lands on a different
     * tick.
     */
    @Override
    public final void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        final Context context = getContext();
        final float yPos = height / 2f;
        thumb = new Thumb(context, yPos, thumbColorNormal, thumbColorPressed, thumbRadius, thumbImageNormal, thumbImagePressed);

        final float thumbHalfWidth = thumb.halfWidth;
        final float barMarginLeft = thumbHalfWidth;
        final float barLength = width - 2 * thumbHalfWidth;
        final float barWeight = this.barWeight;
        final int tickColor = barColor;
        bar = new Bar(context, barMarginLeft, yPos, barLength, tickCount, tickHeight, barWeight, tickColor);

        final int position = index;
        thumb.offset = (float) position / (tickCount - 1) * barLength + barMarginLeft;

        // index of the tick nearest to the thumb
        float thumbOffset = thumb.offset - barMarginLeft;
        // Rounds to the nearest tick by adding half a step before integer division, e.g. with
        // stepX 100 an offset of 140 from the start gives (140 + 50) / 100 = 1.9, which truncates
        // to tick 1.
        int index = (int) ((thumbOffset + bar.stepX / 2) / bar.stepX);
        if (index != RangeBar.this.index) {
            RangeBar.this.index = index;
            if (null != changeListener) {
                changeListener.onIndexChanged(this, index);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent event) {

        // A disabled view consumes no touches, so they pass to the parent.
        if (!isEnabled()) {
            return false;
        }

        boolean handled = false;
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: // 0
                final float downX = event.getX();
                final float downY = event.getY();
                if (!thumb.pressed) {

                    final float xDiff = Math.abs(downX - thumb.offset);
                    final float yDiff = Math.abs(downY - (thumb.trackWidth));
                    final float minY = thumb.minSize;
                    // Hit test: the press counts only if the touch is within minSize of the thumb
                    // centre on both axes, a square rather than a circle.
                    if (xDiff <= minY && yDiff <= minY) {
                        if (firstSetTickCount) {
                            firstSetTickCount = false;
                        }
                        thumb.pressed = true;
                        invalidate();
                    }
                }
                // ACTION_DOWN is always reported as handled so that MOVE and UP reach this view
                // even when the thumb was missed, which makes tap-to-jump possible.
                handled = true;

                break;

            case MotionEvent.ACTION_MOVE: // 2

                final float moveX = event.getX();
                // The thumb follows the finger only while it stays between the bar ends; outside
                // them it stays at its last in-range position.
                if (thumb.pressed && moveX >= bar.startX && moveX <= bar.endX) {
                    thumb.offset = moveX;
                    invalidate();
                }
                // index of the tick nearest to the thumb
                float thumbOffset = thumb.offset - bar.startX;
                int index = (int) ((thumbOffset + bar.stepX / 2) / bar.stepX);
                if (index != RangeBar.this.index) {
                    RangeBar.this.index = index;
                    if (null != changeListener) {
                        changeListener.onIndexChanged(this, index);
                    }
                }
                // Stops a scrolling parent from taking over the gesture while dragging.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                handled = true;

                break;

            // ACTION_UP falls through to ACTION_CANCEL; both release the parent's interception
            // block.
            case MotionEvent.ACTION_UP: // 1

            case MotionEvent.ACTION_CANCEL: // 3

                this.getParent().requestDisallowInterceptTouchEvent(false);
                final float upX = event.getX();
                // The snap uses the same half-step rounding as the MOVE index, so index already
                // matches the tick the thumb lands on.
                if (thumb.pressed) {
                    thumb.pressed = false;
                    // snap the thumb to the nearest tick
                    thumb.offset = (int) ((bar.stepX / 2 + (thumb.offset - bar.startX)) / bar.stepX) * bar.stepX + bar.startX;
                    invalidate();
                    handled = true;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    thumb.offset = upX;
                    thumb.offset = (int) ((bar.stepX / 2 + (thumb.offset - bar.startX)) / bar.stepX) * bar.stepX + bar.startX;
                    thumb.pressed = false;
                    invalidate();

                    float thumbOffset1 = thumb.offset - bar.startX;
                    int upIndex = (int) ((thumbOffset1 + bar.stepX / 2) / bar.stepX);
                    if (upIndex != RangeBar.this.index) {
                        RangeBar.this.index = upIndex;
                        if (null != changeListener) {
                            changeListener.onIndexChanged(this, upIndex);
                        }
                    }
                    handled = true;
                }

                break;
        }
        return handled;
    }

    public void setBarColor(final int color) {
        barColor = color;
        rebuildBar();
    }

    public void setBarWeight(final float weight) {
        barWeight = weight;
        rebuildBar();
    }

    public void setOnRangeBarChangeListener(final OnRangeBarChangeListener listener) {
        changeListener = listener;
    }

    public void setThumbColorNormal(final int color) {
        thumbColorNormal = color;
        updateThumb();
    }

    public void setThumbColorPressed(final int color) {
        thumbColorPressed = color;
        updateThumb();
    }

    public void setThumbImageNormal(final int drawableId) {
        thumbImageNormal = drawableId;
        updateThumb();
    }

    public void setThumbImagePressed(final int drawableId) {
        thumbImagePressed = drawableId;
        updateThumb();
    }

    /**
     * Throws unless the index is between 0 and tickCount - 1. It notifies the listener even when
     * the index has not changed.
     */
    public void setThumbIndices(final int thumbIdIndex) {
        if (thumbIdIndex < 0 || thumbIdIndex >= tickCount) {
            throw new IllegalArgumentException(
                    "A thumb index is out of bounds. Check that it is between 0 and mTickCount - 1");
        }

        if (firstSetTickCount) {
            firstSetTickCount = false;
        }

        index = thumbIdIndex;
        updateThumb();
        if (null != changeListener) {
            changeListener.onIndexChanged(this, thumbIdIndex);
        }
        invalidate();
        requestLayout();
    }

    public void setThumbRadius(final float radius) {
        thumbRadius = radius;
        updateThumb();
    }

    /**
     * Counts below 2 are rejected, since the thumb offset divides by tickCount - 1. Until the
     * thumb has been pressed or set, the index resets to 0; after that it is kept if it is still
     * in range and reset to 0 otherwise.
     */
    public void setTickCount(final int tickCount) {
        if (tickCount <= 1) {
            throw new IllegalArgumentException("tickCount less than 2; invalid tickCount.");
        }
        this.tickCount = tickCount;
        if (firstSetTickCount) {
            index = 0;
            if (null != changeListener) {
                changeListener.onIndexChanged(this, 0);
            }
        }
        if (index < 0 || index >= this.tickCount) {
            index = 0;
            if (null != changeListener) {
                changeListener.onIndexChanged(this, 0);
            }
        }
        rebuildBar();
        updateThumb();
    }

    public void setTickHeight(final float height) {
        tickHeight = height;
        rebuildBar();
    }

    /**
     * Called with the new tick index from setters, touch handling and size changes.
     */
    public interface OnRangeBarChangeListener {
        void onIndexChanged(RangeBar rangeBar, int index);
    }
}
