/*
 * Geometry helpers for the editor's image frame. computeHoming works out the scale and shift that
 * make a canvas rectangle cover a source rectangle, and returns them as an IMGHoming. fitCenter
 * resizes a source rectangle and recenters it in place inside a canvas. computeHoming maps through
 * the single static scaleMatrix instead of creating a matrix on each call, so that matrix keeps
 * whatever scale was set last.
 */
package com.lantavel.picture_edit.core.util;

import app.util.CommonUtils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.lantavel.picture_edit.core.homing.IMGHoming;

public class IMGUtils {
    public static final Matrix scaleMatrix = new Matrix();

    // Scale and offset that bring the canvas back over src, scaling around (px, py).
    public static IMGHoming computeHoming(RectF src, RectF canvas, float px, float py) {
        IMGHoming homing = new IMGHoming(0, 0, 1, 0);
        if (canvas.contains(src)) {
            return homing;
        }
        if (canvas.width() < src.width() || canvas.height() < src.height()) {
            // The scale only ever grows, and it takes the larger ratio so both sides cover src:
            // src 200x100 over a 100x100 canvas gives max(2, 1) = 2.
            homing.scale = Math.max(src.width() / canvas.width(), src.height() / canvas.height());
        }
        RectF result = new RectF();
        Matrix matrix = scaleMatrix;
        matrix.setScale(homing.scale, homing.scale, px, py);
        // result is where the canvas lands after scaling around (px, py), before any shift is
        // applied.
        matrix.mapRect(result, canvas);
        // Only one edge per axis is corrected, and the right edge is checked only when the left
        // one is fine: a scaled left edge at 10 with src.left at 0 adds -10 to x.
        if (result.left > src.left) {
            homing.x += src.left - result.left;
        } else if (result.right < src.right) {
            homing.x += src.right - result.right;
        }
        if (result.top > src.top) {
            homing.y += src.top - result.top;
        } else if (result.bottom < src.bottom) {
            homing.y += src.bottom - result.bottom;
        }
        return homing;
    }

    // Scales src to fit inside canvas, keeping a 60px margin on each side that is at least 120px long.
    public static void fitCenter(RectF canvas, RectF src) {
        if (canvas.isEmpty() || src.isEmpty()) {
            return;
        }
        float startX = 60;
        float startY = 60;
        float padX = 60;
        float padY = 60;

        // Below 120 the margins are dropped, so the usable size never reaches zero or goes
        // negative.
        if (canvas.width() < 120) {
            startX = 0;
            padX = 0;
        }
        if (canvas.height() < 120) {
            startY = 0;
            padY = 0;
        }
        float widthScale = (canvas.width() - startX - padX) / src.width();
        float heightScale = (canvas.height() - startY - padY) / src.height();
        // The smaller ratio keeps the aspect ratio and fits both axes: a 1000x800 canvas and
        // 500x200 src give 880/500 = 1.76 and 680/200 = 3.4, so src becomes 880x352.
        float scale = Math.min(widthScale, heightScale);
        src.set(0, 0, src.width() * scale, src.height() * scale);
        float normalizeX = CommonUtils.normalizeWithOffset(startX, padX, 2, canvas.centerX());
        float normalizeY = CommonUtils.normalizeWithOffset(startY, padY, 2, canvas.centerY());
        src.offset(normalizeX - src.centerX(), normalizeY - src.centerY());
    }
}
