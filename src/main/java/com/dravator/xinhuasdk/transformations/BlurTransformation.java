/*
 * A Glide bitmap transformation that blurs the source with ImageUtils.fastBlur at the stored
 * radius.
 */
package com.dravator.xinhuasdk.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Blurs a bitmap with the given radius (1..25).
 */
public class BlurTransformation extends BitmapTransformation {

    public final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return ImageUtils.fastBlur(toTransform, 1f, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide builds disk cache keys from this and memory cache keys from equals and hashCode.
        // All three depend only on radius, so radius 10 always yields the text
        // BlurTransformation10 and shares cached results.
        messageDigest.update(("BlurTransformation" + radius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("BlurTransformation" + radius).hashCode();
    }
}
