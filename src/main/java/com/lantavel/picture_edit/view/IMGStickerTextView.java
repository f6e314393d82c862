/*
 * A text sticker that follows the finger, can be selected on the canvas and can ask for a copy of
 * itself. setText(IMGText) keeps the text model and applies its text and colours. registerCallback
 * links the sticker to the IMGView whose image selects stickers. Touches move it by raw-coordinate
 * deltas. A tap asks the canvas image to select it, and a tap while it is showing asks addListener
 * to add a sticker with the same IMGText. show and dismiss switch the white border.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lantavel.picture_edit.core.IMGText;
import com.lantavel.picture_edit.core.sticker.IMGSticker;
import com.lantavel.picture_edit.listener.IMGAddOneListener;

/** A text laid over the picture: dragged to move; a tap while selected adds one more copy. */
public class IMGStickerTextView extends TextView implements IMGSticker {
    /**
     * Set by the owner. While it is null, a tap on a showing sticker falls back to selecting it
     * again.
     */
    public IMGAddOneListener addListener;
    private IMGView canvasView;
    private IMGText text;
    private boolean showing;
    private boolean moved;
    private float lastX, lastY;
    private final RectF frame = new RectF();
    private final Paint border = new Paint();

    public IMGStickerTextView(Context context) {
        super(context);
        // The 8 dp padding and the 22 sp text size are converted for the screen density.
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setTextSize(22);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.WHITE);
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Overloads TextView.setText; it keeps the IMGText so an added copy can reuse it.
     */
    public void setText(IMGText text) {
        this.text = text;
        setText(text.text);
        setTextColor(text.textColor);
        setBackgroundColor(text.backgroundColor);
    }

    public void registerCallback(IMGView view) {
        canvasView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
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
                // The end of a drag neither selects nor adds.
                if (moved) break;
                // The first tap selects the sticker, since showing is false. Once the canvas has
                // shown it, a second tap adds a copy. If no IMGText was ever set, the tap only
                // selects.
                if (showing && addListener != null && text != null) {
                    addListener.addText(text);
                } else if (canvasView != null) {
                    canvasView.image.selectSticker(this);
                }
                break;
        }
        // lastX/lastY are updated after every event, DOWN included, so the first MOVE measures
        // from the touch-down point.
        lastX = event.getRawX();
        lastY = event.getRawY();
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
        if (showing) return false;
        showing = true;
        invalidate();
        return true;
    }

    @Override
    public boolean dismiss() {
        // Returns false when the sticker is already hidden. Otherwise it redraws itself and the
        // canvas so the border disappears.
        if (!showing) return false;
        showing = false;
        invalidate();
        if (canvasView != null) canvasView.invalidate();
        return true;
    }

    @Override
    public RectF getFrame() {
        // Reuses one RectF, so each call overwrites the frame a caller got before.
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
        setScaleX(scale);
        setScaleY(scale);
    }
}
