/*
 * Keeps one colour matrix per adjustment and rebuilds only the one named by type, so earlier
 * adjustments carry over between calls. All three are then combined and the untouched source
 * bitmap is drawn through them into a new ARGB_8888 bitmap each call.
 */
package com.lantavel.picture_edit.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/** Saturation, brightness and contrast of a bitmap through one combined colour matrix. */
public class PhotoEnhance {
    public float saturation;
    public float brightness;
    public float contrast;
    public ColorMatrix saturationMatrix;
    public ColorMatrix brightnessMatrix;
    public ColorMatrix contrastMatrix;
    public ColorMatrix allMatrix;
    public Bitmap bitmap;

    /** Updates the matrix of type (0 saturation, 1 brightness, 2 contrast) and returns a new bitmap with all three applied. */
    public Bitmap process(int type) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Created lazily as identity, so an adjustment never set has no effect.
        if (saturationMatrix == null) saturationMatrix = new ColorMatrix();
        if (brightnessMatrix == null) brightnessMatrix = new ColorMatrix();
        if (contrastMatrix == null) contrastMatrix = new ColorMatrix();
        if (allMatrix == null) allMatrix = new ColorMatrix();
        // Any other type updates nothing but still returns a filtered copy.
        switch (type) {
            case 0:
                saturationMatrix.setSaturation(saturation);
                break;
            case 1:
                // Adds brightness to each of R, G and B on the 0 to 255 scale, leaving alpha.
                brightnessMatrix.set(new float[]{
                        1, 0, 0, 0, brightness,
                        0, 1, 0, 0, brightness,
                        0, 0, 1, 0, brightness,
                        0, 0, 0, 1, 0});
                break;
            case 2:
                // Scales around mid-grey: contrast 1.5 gives offset -64, so 128 stays 128 and 200
                // becomes 236.
                float offset = (1 - contrast) * 128;
                contrastMatrix.set(new float[]{
                        contrast, 0, 0, 0, offset,
                        0, contrast, 0, 0, offset,
                        0, 0, contrast, 0, offset,
                        0, 0, 0, 1, 0});
                break;
        }
        allMatrix.reset();
        // Applied in this order: saturation, then brightness, then contrast.
        allMatrix.postConcat(saturationMatrix);
        allMatrix.postConcat(brightnessMatrix);
        allMatrix.postConcat(contrastMatrix);
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(allMatrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
