package com.dravator.xinhuasdk.imageloader.config;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override casts its result to GlideOptions so chained calls keep this type. If a parent call
 * ever returns another subtype, the cast throws ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions frame(long frameTimeMicros) {
        //参数未使用，始终传入固定值
        return (GlideOptions) super.frame(1L);
    }

    @Override
    public final BaseRequestOptions UUUVVUVV() {
        return (GlideOptions) super.UUUVVUVV();
    }

    @Override
    public final BaseRequestOptions UUVVUV() {
        return (GlideOptions) super.UUVVUV();
    }

    @Override
    public final BaseRequestOptions UVUUUVU_3() {
        return (GlideOptions) super.UVUUUVU_3();
    }

    @Override
    public final BaseRequestOptions UVUVU(int value) {
        return (GlideOptions) super.UVUVU(value);
    }

    @Override
    public final BaseRequestOptions UVUVV() {
        // This sets the flag on this instance and returns this rather than a new object, so every
        // holder of these options sees the change.
        VUUUU = true;
        return this;
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // This goes through set so the strategy is stored under DownsampleStrategy.OPTION, the key
        // Glide reads it from.
        return (GlideOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions UVVUUU(boolean value) {
        return (GlideOptions) super.UVVUUU(value);
    }

    @Override
    public final BaseRequestOptions UVVUUVVVU(Drawable drawable) {
        return (GlideOptions) super.UVVUUVVVU(drawable);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions UVVVUUUUU() {
        return (GlideOptions) super.UVVVUUUUU();
    }

    @Override
    public final BaseRequestOptions UVVVUUV(BaseRequestOptions options) {
        return (GlideOptions) super.UVVVUUV(options);
    }

    @Override
    public final BaseRequestOptions UVVVUVVUVVUV(Transformation transformation) {
        // The second argument true marks the transformation as required.
        return (GlideOptions) transform(transformation, true);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public final BaseRequestOptions VUUUUVUV() {
        return (GlideOptions) super.VUUUUVUV();
    }

    /**
     * This merges plain RequestOptions into this object through UVVVUUV and returns it typed as
     * GlideOptions. GlideRequests uses it to convert options that are not already GlideOptions.
     */
    public final GlideOptions applyOptions(RequestOptions options) {
        return (GlideOptions) super.UVVVUUV(options);
    }

    @Override
    public final BaseRequestOptions VUUUV(int size) {
        //参数未使用，始终传入固定尺寸
        return (GlideOptions) super.override(80, 80);
    }

    @Override
    public final BaseRequestOptions VUUVUVUVVVU() {
        return (GlideOptions) super.VUUVUVUVVVU();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions VUUVVVVVVVUU() {
        return (GlideOptions) super.VUUVVVVVVVUU();
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions VUVVUUVVVUUUVV() {
        return (GlideOptions) super.VUVVUUVVVUUUVV();
    }

    @Override
    public final BaseRequestOptions VVUUUUVVV() {
        return (GlideOptions) super.VVUUUUVVV();
    }

    @Override
    public final BaseRequestOptions VVUUUVUVV(int value) {
        return (GlideOptions) super.VVUUUVUVV(value);
    }

    @Override
    public final BaseRequestOptions VVUUVUVU() {
        return (GlideOptions) super.VVUUVUVU();
    }

    @Override
    public final BaseRequestOptions VVUVUVVVUVU(Drawable drawable) {
        return (GlideOptions) super.VVUVUVVVUVU(drawable);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public final BaseRequestOptions VVVVUVVUVVUV() {
        return (GlideOptions) super.VVVVUVVUVVUV();
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public final Object clone() {
        // This returns what UVUUUVU_3 returns, cast to GlideOptions, instead of using
        // Object.clone.
        return (GlideOptions) super.UVUUUVU_3();
    }

    @Override
    public final BaseRequestOptions VVUUVVVVU() {
        throw null;
    }
}
