/*
 * Draws a filmstrip of eight thumbnails with a bordered window one thumbnail wide that the user
 * drags to pick a position. progress runs from 0 to 1 and sets both the window's left edge and
 * which two thumbnails cross-fade inside it. Touches set progress from the finger's x, redraw, and
 * report to the listener. Moves are reported at most once per animation frame through
 * progressNotifier with fromUser false, and down, up and cancel are reported directly, with
 * fromUser true only for up and cancel. frames must hold at least eight entries; null or recycled
 * ones are skipped. Until onSizeChanged runs, nothing is drawn and touches are ignored.
 */
package com.dravator.basic.core.videocover;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.dravator.basic.core.activity.VideoCoverSelectActivity;

public final class VideoCoverTrackView extends View {
    public final Bitmap[] frames;

    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Its alpha changes for the cross-fade and is set back to 255 after each draw.
     */
    public final Paint clipPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Rect srcRect = new Rect();
    public final RectF borderRect = new RectF();
    public final RectF clipRect = new RectF();
    public final Path clipPath = new Path();
    public final float strokeWidth;
    public final float halfStroke;
    public final float cornerRadius;

    public interface OnProgressChangeListener {
        void onProgressChanged(float progress, boolean fromUser);
    }

    public OnProgressChangeListener listener;
    public float progress;
    public float trackLeft;
    public float trackTop;
    public float trackRight;
    public float trackBottom;
    public float trackWidth;
    public float frameWidth;
    /**
     * True while progressNotifier is posted, so several moves within one frame collapse into one
     * report.
     */
    public boolean progressPending;
    /**
     * Reports the progress current when it runs, not the value at posting time.
     */
    public final Runnable progressNotifier = () -> {
        progressPending = false;
        if (listener != null) listener.onProgressChanged(progress, false);
    };

    public VideoCoverTrackView(VideoCoverSelectActivity activity, Bitmap[] frames) {
        super(activity);
        this.frames = frames;
        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp scaled by density: a 3 dp border and 6 dp corners, so at density 3
        // strokeWidth is 9 px.
        strokeWidth = 3.0f * density;
        halfStroke = strokeWidth / 2.0f;
        cornerRadius = 6.0f * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        // Semi-transparent black (alpha 0x99, about 60%) shades the strip outside the window.
        dimPaint.setColor(Color.parseColor("#99000000"));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The border reaches a full stroke beyond the window (half from the offset, half from the
        // stroke), so the track is inset by a full stroke to keep it inside the view.
        trackLeft = strokeWidth;
        trackRight = w - strokeWidth;
        trackTop = strokeWidth;
        trackBottom = h - strokeWidth;
        trackWidth = Math.max(0, trackRight - trackLeft);
        // Example: a 1080 px wide view at density 3 gives trackWidth 1062 and frameWidth 132.75.
        frameWidth = trackWidth / 8;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trackWidth <= 0 || frameWidth <= 0) {
            return;
        }

        for (int i = 0; i < 8; i++) {
            Bitmap frame = frames[i];
            if (frame == null || frame.isRecycled()) {
                continue;
            }
            // Both edges come from the same float formula, so each slot's right edge equals the
            // next slot's left edge and no gap appears.
            int left = Math.round(trackLeft + i * frameWidth);
            int top = Math.round(trackTop);
            int right = Math.round(trackLeft + (i + 1) * frameWidth);
            int bottom = Math.round(trackBottom);
            srcRect.set(left, top, right, bottom);
            canvas.drawBitmap(frame, null, srcRect, framePaint);
        }

        // The window travels over trackWidth - frameWidth: progress 0 covers the first slot and 1
        // the last. With the numbers above, 0.5 puts its left edge at 9 + 464.6 = 473.6.
        float boxLeft = trackLeft + progress * (trackWidth - frameWidth);
        if (boxLeft > trackLeft) {
            canvas.drawRect(trackLeft, trackTop, boxLeft, trackBottom, dimPaint);
        }
        float boxRight = boxLeft + frameWidth;
        if (boxRight < trackRight) {
            canvas.drawRect(boxRight, trackTop, trackRight, trackBottom, dimPaint);
        }

        // Cross-fade between the two thumbnails nearest to the selected position
        float resolvedPosition = Math.max(0, Math.min(7, progress * 7));
        int lower = Math.max(0, Math.min(7, (int) Math.floor(resolvedPosition)));
        int upper = Math.min(7, lower + 1);
        float blend = Math.max(0, Math.min(1, resolvedPosition - lower));
        // The lower frame is searched downward and the upper one upward; if either search finds
        // nothing, the other result is used for both, and one bitmap draws fully opaque.
        Bitmap primary = getUsable(lower, -1);
        Bitmap secondary = getUsable(upper, 1);
        if (primary == null) primary = secondary;
        if (secondary == null) secondary = primary;
        if (primary != null) {
            clipRect.set(boxLeft, trackTop, boxLeft + frameWidth, trackBottom);
            // srcRect serves here, as in the strip loop, as the destination rectangle.
            srcRect.set(Math.round(clipRect.left), Math.round(clipRect.top),
                    Math.round(clipRect.right), Math.round(clipRect.bottom));
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
            // The save and restore keep the rounded clip to the window's thumbnail.
            int saveCount = canvas.save();
            canvas.clipPath(clipPath);
            if (primary == secondary) {
                if (!primary.isRecycled()) {
                    clipPaint.setAlpha(255);
                    canvas.drawBitmap(primary, null, srcRect, clipPaint);
                }
            } else {
                int primaryAlpha = Math.round((1f - blend) * 255f);
                if (!primary.isRecycled() && primaryAlpha > 0) {
                    clipPaint.setAlpha(primaryAlpha);
                    canvas.drawBitmap(primary, null, srcRect, clipPaint);
                }
                int secondaryAlpha = Math.round(blend * 255f);
                if (secondary != null && !secondary.isRecycled() && secondaryAlpha > 0) {
                    clipPaint.setAlpha(secondaryAlpha);
                    canvas.drawBitmap(secondary, null, srcRect, clipPaint);
                }
            }
            clipPaint.setAlpha(255);
            canvas.restoreToCount(saveCount);
        }

        // The border straddles the window edge by half a stroke on each side.
        borderRect.set(boxLeft - halfStroke, trackTop - halfStroke,
                boxLeft + frameWidth + halfStroke, trackBottom + halfStroke);
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
    }

    // Walks from the given index in the given direction to the first frame that can be drawn
    private Bitmap getUsable(int primary, int direction) {
        for (int index = primary;
             index >= 0 && index < 8;
             index += direction) {
            Bitmap bitmap = frames[index];
            if (bitmap != null && !bitmap.isRecycled()) return bitmap;
        }
        // Reached when every slot from the start index to that end is null or recycled.
        return null;
    }

    @Override
    public final boolean performClick() {
        // Always reports the click as handled, whether or not a click listener is set.
        super.performClick();
        return true;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops a posted report so the listener is not called after detach.
        if (progressPending) {
            removeCallbacks(progressNotifier);
            progressPending = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Other actions, such as a second pointer, get the default handling.
        if (action != MotionEvent.ACTION_DOWN
                && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP
                && action != MotionEvent.ACTION_CANCEL) {
            return super.onTouchEvent(event);
        }
        // Returning false on a down before layout means the view receives none of the gesture's
        // later events.
        if (trackWidth <= 0 || frameWidth <= 0) {
            return false;
        }

        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the drag once it starts here.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // A cancel keeps the last progress instead of reading its coordinates.
        if (action != MotionEvent.ACTION_CANCEL) {
            float max = trackWidth - frameWidth;
            // The finger marks the window's centre, clamped to the track. With trackLeft 9,
            // frameWidth 132.75 and max 929.25, x 550 gives offset 474.6 and progress about 0.511.
            float offset = Math.max(0, Math.min(max, event.getX() - trackLeft - frameWidth / 2f));
            progress = max > 0 ? offset / max : 0f;
            invalidate();
        }
        // Moves are reported at most once per animation frame
        if (action == MotionEvent.ACTION_MOVE) {
            if (!progressPending) {
                progressPending = true;
                postOnAnimation(progressNotifier);
            }
        } else {
            if (progressPending) {
                removeCallbacks(progressNotifier);
                progressPending = false;
            }
            boolean fromUser = action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_CANCEL;
            if (listener != null) listener.onProgressChanged(progress, fromUser);
        }
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Only a completed up counts as a click.
        if (action == MotionEvent.ACTION_UP) super.performClick();
        return true;
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }
}
