/*
 * A picture sticker that follows the finger and can be selected on the canvas. attachTo links it
 * to the IMGView whose image selects stickers. onTouchEvent moves the view by raw-coordinate
 * deltas, and a touch with no move asks that image to select it. show and dismiss switch the
 * showing flag, which draws a white border, and dismiss also redraws the canvas view. getFrame
 * reports the view's place in its parent.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lantavel.picture_edit.core.sticker.IMGSticker;

/** A picture laid over the edited one (a watermark): dragged to move, tapped to select. */
public class IMGStickerImageView extends ImageView implements IMGSticker {
    /**
     * Null until attachTo runs; the sticker can still be dragged then, but a tap selects nothing.
     */
    private IMGView canvasView;
    private boolean showing;
    private boolean moved;
    private float lastX, lastY;
    private final RectF frame = new RectF();
    private final Paint border = new Paint();

    public IMGStickerImageView(Context context) {
        super(context);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        // 2 dp converted to pixels, so the border looks the same on any screen density.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void attachTo(IMGView view) {
        canvasView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // lastX/lastY are updated after every event, DOWN included, so the first MOVE measures
        // from the touch-down point. Raw screen coordinates stay steady while the view itself
        // moves.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                moved = true;
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                break;
            case MotionEvent.ACTION_UP:
                // Any MOVE event, even one with zero distance, marks the touch as a drag, and the
                // tap then does not select.
                if (!moved && canvasView != null) canvasView.image.selectSticker(this);
                break;
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        // Every event is consumed, so the whole gesture stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) canvas.drawRect(0, 0, getWidth(), getHeight(), border);
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public boolean show() {
        // Returns false when nothing changes, so the caller can tell whether the state flipped.
        if (showing) return false;
        showing = true;
        invalidate();
        return true;
    }

    @Override
    public boolean dismiss() {
        if (!showing) return false;
        showing = false;
        invalidate();
        if (canvasView != null) canvasView.invalidate();
        return true;
    }

    @Override
    public RectF getFrame() {
        // Reuses one RectF, so a frame kept by a caller is overwritten on the next call. It uses
        // the unscaled width and height, so setScale does not change it.
        frame.set(getX(), getY(), getX() + getWidth(), getY() + getHeight());
        return frame;
    }

    @Override
    public void drawSticker(Canvas canvas) {
        draw(canvas);
    }

    @Override
    public float getScale() {
        return getScaleX();
    }

    @Override
    public void setScale(float scale) {
        // Scales both axes alike; getScale reports the X scale only.
        setScaleX(scale);
        setScaleY(scale);
    }
}
