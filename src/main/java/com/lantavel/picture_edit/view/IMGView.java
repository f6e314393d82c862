/*
 * Hosts an IMGImage and its child sticker views, draws the picture with its strokes, and turns
 * touches into doodle or mosaic strokes, pinch zoom, or crop frame edits depending on image.mode.
 * Drawing and touch handling share one mapping: the canvas turns by image.rotation around
 * imageRect's centre, moves to boundsRect's top-left and scales by getImageScale, and toBitmap
 * runs that backwards so strokes are stored in bitmap pixels. Drawing and touches do nothing until
 * a source bitmap is set and imageReady is true. getResultBitmap renders at the bitmap's own
 * resolution, while saveBitmap captures what the screen shows, stickers included.
 */
package com.lantavel.picture_edit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import com.lantavel.picture_edit.core.IMGImage;
import com.lantavel.picture_edit.core.IMGMode;
import com.lantavel.picture_edit.core.IMGPath;
import com.lantavel.picture_edit.core.sticker.IMGSticker;

/**
 * The editing canvas: shows an IMGImage (paths are kept in bitmap pixels) and turns touches into
 * doodle or mosaic strokes, or into crop frame edits in CLIP mode. Stickers are child views.
 */
public class IMGView extends FrameLayout {
    public IMGImage image = new IMGImage();
    /**
     * Set by setMode to the mode it replaces.
     */
    public IMGMode previousMode;
    private int penColor = Color.RED;
    private boolean freeStyleCrop = true;
    private boolean touching;
    /**
     * The stroke being drawn, non-null only from a DOODLE or MOSAIC touch-down until lift or a
     * second finger; the same Path object sits in the stored IMGPath, so lineTo extends the saved
     * stroke directly.
     */
    private Path drawingPath;
    /**
     * Previous touch point in scrolled view coordinates; dragClip measures each move from it.
     */
    private float lastX, lastY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Shared by toBitmap and dragClip, and each resets it with setRotate before use.
     */
    private final Matrix touchMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default, so without this the picture would never be drawn.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The focus is shifted by the scroll so the zoom centre uses the same coordinates
                // as imageRect and touches.
                image.scale(detector.getScaleFactor(), detector.getFocusX() + getScrollX(), detector.getFocusY() + getScrollY());
                invalidate();
                return true;
            }
        });
    }

    public void setImageBitmap(Bitmap bitmap) {
        image.sourceBitmap = bitmap;
        // Until imageReady turns true again, onDraw and onTouchEvent ignore the new bitmap, and
        // the mosaic layer is cleared so it is not reused with it.
        image.imageReady = false;
        image.mosaicBitmap = null;
        // Before layout this passes 0 by 0, and onSizeChanged repeats the call with the real size.
        image.setViewSize(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Skipped before a bitmap is set, because setImageBitmap passes the size itself.
        if (image.sourceBitmap != null) image.setViewSize(w, h);
    }

    public void setMode(IMGMode mode) {
        previousMode = image.mode;
        image.mode = mode;
        image.prepareMosaic();
        if (mode == IMGMode.CLIP) {
            // Entering CLIP lines the pending turn up with the shown one and resets the frame to
            // imageRect at that angle.
            image.targetRotate = image.rotation;
            image.clipWindow.reset(image.imageRect, image.rotation);
        }
        invalidate();
    }

    /** Fixes the crop frame to ratio (height over width). */
    public void setRation(float ratio) {
        image.setRatio(ratio);
        invalidate();
    }

    /** When off, the crop frame stays put and a drag moves the picture under it. */
    public void setFreeStyleCropEnabled(boolean enabled) {
        freeStyleCrop = enabled;
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /** True while a finger is down, so buttons don't turn the picture under a gesture. */
    public boolean isLocked() {
        return touching;
    }

    /** Turns the picture to image.targetRotate and redraws. */
    public void refresh() {
        // Applies the pending rotation; in CLIP mode the frame is reset too, so any frame edits
        // are lost.
        image.rotation = image.targetRotate;
        if (image.mode == IMGMode.CLIP) image.clipWindow.reset(image.imageRect, image.rotation);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap src = image.sourceBitmap;
        // Drawing a recycled bitmap would throw, so it is skipped.
        if (src == null || src.isRecycled() || !image.imageReady) return;
        RectF crop = image.imageRect;
        canvas.save();
        canvas.rotate(image.rotation, crop.centerX(), crop.centerY());
        // Outside CLIP the content is cut to the crop rectangle; in CLIP the whole picture stays
        // visible around the white frame.
        if (image.mode != IMGMode.CLIP) canvas.clipRect(crop);
        canvas.save();
        canvas.translate(image.boundsRect.left, image.boundsRect.top);
        float s = image.getImageScale();
        // Bitmap pixels to view coordinates, e.g. bounds at (100, 50) and scale 0.5 put pixel
        // (200, 40) at (200, 70).
        canvas.scale(s, s);
        drawContent(canvas);
        // Restoring here keeps the rotation but drops the bitmap scale, so the frame's stroke
        // width stays in view pixels (3 dp).
        canvas.restore();
        if (image.mode == IMGMode.CLIP) {
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
            canvas.drawRect(crop, paint);
        }
        canvas.restore();
    }

    /**
     * Draws in bitmap pixel coordinates for both onDraw and getResultBitmap. Mosaic strokes from
     * history go into an offscreen layer and the mosaic bitmap is drawn over them with mosaicPaint
     * before the layer is merged back in one step; doodle paths are drawn last, on top.
     */
    private void drawContent(Canvas canvas) {
        Bitmap src = image.sourceBitmap;
        canvas.drawBitmap(src, 0, 0, null);
        if (image.mosaicBitmap != null && !image.history.isEmpty()) {
            int layer = canvas.saveLayer(0, 0, src.getWidth(), src.getHeight(), null);
            for (Object p : image.history) drawPath(canvas, (IMGPath) p);
            // Stretched to the source bitmap's size whatever the mosaic bitmap's own size.
            canvas.drawBitmap(image.mosaicBitmap, null, new Rect(0, 0, src.getWidth(), src.getHeight()), image.mosaicPaint);
            canvas.restoreToCount(layer);
        }
        for (Object p : image.paths) drawPath(canvas, (IMGPath) p);
    }

    private void drawPath(Canvas canvas, IMGPath p) {
        paint.setColor(p.color);
        // brushScale is 1 / image scale at touch-down, so a stroke keeps the width it had on
        // screen: a 6 px brush drawn at scale 0.5 is 12 bitmap px.
        paint.setStrokeWidth(p.brushSize * p.brushScale);
        canvas.drawPath(p.path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on touch-down means no further events of that gesture arrive here.
        if (image.sourceBitmap == null || !image.imageReady) return false;
        // Every event reaches the scale detector first, so a pinch zooms in any mode.
        scaleDetector.onTouchEvent(event);
        // Scroll offset added so touches share coordinates with imageRect and boundsRect.
        float x = event.getX() + getScrollX();
        float y = event.getY() + getScrollY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                if (image.mode == IMGMode.DOODLE || image.mode == IMGMode.MOSAIC) {
                    float[] pt = toBitmap(x, y);
                    drawingPath = new Path();
                    drawingPath.moveTo(pt[0], pt[1]);
                    boolean mosaic = image.mode == IMGMode.MOSAIC;
                    float density = getResources().getDisplayMetrics().density;
                    // Brush width is 24 dp for mosaic and 6 dp for doodle, rounded to pixels.
                    IMGPath path = new IMGPath(drawingPath, image.mode, Math.round((mosaic ? 24 : 6) * density), 1f / image.getImageScale());
                    path.color = mosaic ? Color.BLACK : penColor;
                    if (mosaic) {
                        // Mosaic strokes go to history and doodle strokes to paths; only a new
                        // doodle stroke clears extraList.
                        image.history.add(path);
                    } else {
                        image.paths.add(path);
                        image.extraList.clear();
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // A second finger abandons the stroke; points already added stay, and later
                    // one-finger moves do not resume it.
                    drawingPath = null;
                } else if (drawingPath != null) {
                    float[] pt = toBitmap(x, y);
                    drawingPath.lineTo(pt[0], pt[1]);
                } else if (image.mode == IMGMode.CLIP) {
                    // In CLIP mode each one-finger move hands the previous and current points to
                    // dragClip.
                    dragClip(lastX, lastY, x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                drawingPath = null;
                break;
        }
        // Stored after every action, including touch-down, so the first move of a drag measures
        // from the touch-down point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /**
     * Inverse of onDraw's mapping: undo the turn about imageRect's centre, remove boundsRect's
     * offset, divide by the scale. Unturned, with bounds at (100, 50) and scale 0.5, view (200,
     * 70) maps to bitmap (200, 40).
     */
    private float[] toBitmap(float x, float y) {
        float[] pt = {x, y};
        float s = 1f / image.getImageScale();
        touchMatrix.setRotate(-image.rotation, image.imageRect.centerX(), image.imageRect.centerY());
        touchMatrix.postTranslate(-image.boundsRect.left, -image.boundsRect.top);
        touchMatrix.postScale(s, s);
        touchMatrix.mapPoints(pt);
        return pt;
    }

    /** Free crop: moves the frame edge near the finger; otherwise moves the picture under the frame. */
    private void dragClip(float x0, float y0, float x1, float y1) {
        // Both points are first unturned so dx and dy run along the frame's own axes. In free crop
        // an edge within 48 dp of the start point follows the drag, clamped to boundsRect and kept
        // 48 dp from its opposite edge; left wins over right and top over bottom. At density 1,
        // left 200, right 500, bounds left 100, dx -150 gives max(100, min(50, 452)) = 100.
        RectF r = image.imageRect;
        RectF b = image.boundsRect;
        float[] p = {x0, y0, x1, y1};
        touchMatrix.setRotate(-image.rotation, r.centerX(), r.centerY());
        touchMatrix.mapPoints(p);
        float dx = p[2] - p[0];
        float dy = p[3] - p[1];
        float edge = 48 * getResources().getDisplayMetrics().density;
        if (freeStyleCrop) {
            if (Math.abs(p[0] - r.left) < edge) r.left = Math.max(b.left, Math.min(r.left + dx, r.right - edge));
            else if (Math.abs(p[0] - r.right) < edge) r.right = Math.min(b.right, Math.max(r.right + dx, r.left + edge));
            if (Math.abs(p[1] - r.top) < edge) r.top = Math.max(b.top, Math.min(r.top + dy, r.bottom - edge));
            else if (Math.abs(p[1] - r.bottom) < edge) r.bottom = Math.min(b.bottom, Math.max(r.bottom + dy, r.top + edge));
        } else {
            // Each offset is clamped between the gaps on the two sides, so the picture still
            // covers the frame: frame left 200, bounds left 100, dx 150 moves only 100.
            b.offset(Math.max(r.right - b.right, Math.min(dx, r.left - b.left)),
                    Math.max(r.bottom - b.bottom, Math.min(dy, r.top - b.top)));
        }
    }

    /** The picture at full size with its strokes, cut to the crop frame and turned. */
    public Bitmap getResultBitmap() {
        // Renders strokes on a full-size copy, then maps imageRect back to bitmap pixels with the
        // same offset and scale; frame left 150, bounds left 100, scale 0.5 gives crop left 100.
        Bitmap src = image.sourceBitmap;
        if (src == null || src.isRecycled() || !image.imageReady) return null;
        Bitmap full = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(full));
        float s = image.getImageScale();
        RectF r = new RectF(image.imageRect);
        r.offset(-image.boundsRect.left, -image.boundsRect.top);
        Rect crop = new Rect(Math.round(r.left / s), Math.round(r.top / s), Math.round(r.right / s), Math.round(r.bottom / s));
        // A frame lying wholly outside the bitmap returns the full render, unturned.
        if (!crop.intersect(0, 0, full.getWidth(), full.getHeight())) return full;
        Matrix m = new Matrix();
        m.setRotate(image.rotation);
        Bitmap result = Bitmap.createBitmap(full, crop.left, crop.top, crop.width(), crop.height(), m, true);
        // The full render is recycled unless it is the very object returned.
        if (result != full) full.recycle();
        return result;
    }

    /** What the screen shows inside the picture, stickers included. */
    public Bitmap saveBitmap() {
        // Each IMGSticker child has dismiss called, then the whole view with its children is
        // drawn, shifted by the scroll to match the screen. The cut is the bounding box of the
        // turned imageRect, so a turned picture brings its surrounding corners along.
        if (getWidth() == 0 || getHeight() == 0 || image.sourceBitmap == null) return null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IMGSticker) ((IMGSticker) getChildAt(i)).dismiss();
        }
        Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shown);
        canvas.translate(-getScrollX(), -getScrollY());
        draw(canvas);
        Rect r = new Rect();
        RectF shownRect = new RectF(image.imageRect);
        Matrix m = new Matrix();
        m.setRotate(image.rotation, shownRect.centerX(), shownRect.centerY());
        m.mapRect(shownRect);
        shownRect.round(r);
        r.offset(-getScrollX(), -getScrollY());
        // If the picture lies off screen the whole capture is returned.
        if (!r.intersect(0, 0, shown.getWidth(), shown.getHeight())) return shown;
        Bitmap result = Bitmap.createBitmap(shown, r.left, r.top, r.width(), r.height());
        if (result != shown) shown.recycle();
        return result;
    }
}
