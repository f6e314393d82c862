/*
 * Works out where the crop frame sits for a given image rectangle and rotation. setWindowSize must
 * run before reset, because reset fits the frame inside windowRect. While the window is still
 * empty, the available size is negative and the scale falls back to 1. reset rotates the image
 * rectangle about its centre, takes the axis-aligned bounds, scales them to fit the window minus
 * MARGIN on each side, and centres the result in frameRect.
 */
package com.lantavel.picture_edit.core.clip;

import android.graphics.Matrix;
import android.graphics.RectF;

/** The crop frame: the image's (rotated) bounds fitted inside the window with a margin. */
public class IMGClipWindow {
    /**
     * Kept clear on every side, in the same units as the window size.
     */
    private static final float MARGIN = 60f;

    public final RectF frameRect = new RectF();
    private final RectF windowRect = new RectF();
    private final Matrix matrix = new Matrix();

    public void setWindowSize(float width, float height) {
        windowRect.set(0, 0, width, height);
    }

    public void reset(RectF imageRect, float rotation) {
        RectF bounds = new RectF();
        // A 400x300 image rotated by 90 degrees gives bounds of 300x400.
        matrix.setRotate(rotation, imageRect.centerX(), imageRect.centerY());
        matrix.mapRect(bounds, imageRect);
        float availableWidth = windowRect.width() - 2 * MARGIN;
        float availableHeight = windowRect.height() - 2 * MARGIN;
        // For a 1080x1920 window the available area is 960x1800. Bounds of 300x400 give min(3.2,
        // 4.5) = 3.2, so the frame is 960x1280 with its top-left at (60, 320). The scale may
        // exceed 1, so small images are enlarged.
        float scale = bounds.isEmpty() || availableWidth <= 0 || availableHeight <= 0 ? 1f
                : Math.min(availableWidth / bounds.width(), availableHeight / bounds.height());
        float width = bounds.width() * scale;
        float height = bounds.height() * scale;
        frameRect.set(0, 0, width, height);
        frameRect.offset(windowRect.centerX() - width / 2, windowRect.centerY() - height / 2);
    }
}
