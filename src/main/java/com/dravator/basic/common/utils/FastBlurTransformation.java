/*
 * A Glide transformation that blurs each loaded bitmap with ImageUtils.fastBlur, using a fixed
 * radius of 25 and the sampling passed in. The disk cache key, equals and hashCode all use the
 * same id, radius, sampling and url. Glide therefore treats two instances with equal sampling and
 * url as the same transformation and can reuse a cached blurred result.
 */
package com.dravator.basic.common.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

public class FastBlurTransformation extends BitmapTransformation {

    /**
     * These bytes lead the cache digest and identify this transformation's cached output.
     */
    public final static byte[] ID_BYTES = "BlurTransformation.2".getBytes(
            Key.CHARSET);
    public final int radius;
    public final float sampling;
    public final String url;

    public FastBlurTransformation(float sampling, String url) {
        this.radius = 25;
        this.sampling = sampling;
        // A null url is stored as "", so the digest and equals never meet null.
        this.url = url != null ? url : "";
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // 8 bytes: 4 for the int radius, followed by 4 for the float sampling.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radius).putFloat(sampling).array());
        messageDigest.update(url.getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, Bitmap toTransform, int outWidth,
                               int outHeight) {
        return ImageUtils.fastBlur(toTransform, sampling, radius);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FastBlurTransformation) {
            FastBlurTransformation other = (FastBlurTransformation) o;
            // Float.compare treats NaN as equal to itself, so the result matches hashCode's boxing
            // of sampling.
            return other.radius == radius && Float.compare(other.sampling, sampling) == 0 &&
                    Objects.equals(other.url, url);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same id string as ID_BYTES is used, keeping the hash consistent with equals and the
        // cache key.
        return Objects.hash("BlurTransformation.2", radius, sampling, url);
    }

    @NonNull
    @Override
    public String toString() {
        return "BlurTransformation" +
                "(radius=" + radius +
                ", sampling=" + sampling +
                ", url=" + url +
                ")";
    }
}
