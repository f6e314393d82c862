/*
 * Extends Glide's RequestOptions so that chained option calls return GlideOptions rather than the
 * parent type. Most overrides call the matching parent setter and cast the result back. Those
 * casts work only if the parent returns an object whose runtime class is GlideOptions. downsample
 * instead stores its strategy through this class's set, and override(int) passes the one size as
 * both width and height. applyOptions is the entry point GlideRequests uses to turn a plain
 * RequestOptions into a GlideOptions.
 */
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
 * If the parent returns an object of any other class, the cast in these overrides throws
 * ClassCastException.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {

    @Override
    public final GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @Override
    public final GlideOptions frame(long frameTimeMicros) {
        //使用调用方传入的时间
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @Override
    public final GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @Override
    public final GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @Override
    public final GlideOptions placeholder(int value) {
        return (GlideOptions) super.placeholder(value);
    }

    @Override
    public final GlideOptions lock() {
        return (GlideOptions) super.lock();
    }

    /**
     * Writes the strategy straight into the option map under DownsampleStrategy.OPTION through
     * this class's set, so the parent downsample method is not called; set's cast then gives
     * GlideOptions.
     */
    @Override
    public final GlideOptions downsample(DownsampleStrategy strategy) {
        return (GlideOptions) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final GlideOptions skipMemoryCache(boolean value) {
        return (GlideOptions) super.skipMemoryCache(value);
    }

    @Override
    public final GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @Override
    public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    /**
     * Accepts any BaseRequestOptions, whereas applyOptions below narrows the parameter to
     * RequestOptions; both end in the parent apply.
     */
    @Override
    public final GlideOptions apply(BaseRequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    @Override
    public final GlideOptions transform(Transformation transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    /**
     * This is the shared path for downsample; nothing here checks that value suits the option's
     * type.
     */
    @Override
    public final GlideOptions set(Option option, Object value) {
        return (GlideOptions) super.set(option, value);
    }

    @Override
    public final GlideOptions signature(Key key) {
        return (GlideOptions) super.signature(key);
    }

    @Override
    public final GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    /**
     * This merges plain RequestOptions into this object through apply and returns it typed as
     * GlideOptions. GlideRequests uses it to convert options that are not already GlideOptions.
     */
    public final GlideOptions applyOptions(RequestOptions options) {
        return (GlideOptions) super.apply(options);
    }

    /**
     * Example: override(300) calls the parent override(300, 300), which gives a 300 by 300 target.
     */
    @Override
    public final GlideOptions override(int size) {
        //使用调用方传入的尺寸
        return (GlideOptions) super.override(size, size);
    }

    @Override
    public final GlideOptions dontTransform() {
        return (GlideOptions) super.dontTransform();
    }

    @Override
    public final GlideOptions decode(Class resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @Override
    public final GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @Override
    public final GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @Override
    public final GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    /**
     * value is a resource id shown when the load fails; the Drawable overload below takes the
     * image itself.
     */
    @Override
    public final GlideOptions error(int value) {
        return (GlideOptions) super.error(value);
    }

    @Override
    public final GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @Override
    public final GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @Override
    public final GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @Override
    public final GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @Override
    public final GlideOptions priority(Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @Override
    public final GlideOptions clone() {
        // This returns what the parent clone returns, cast to GlideOptions, instead of using
        // Object.clone.
        return (GlideOptions) super.clone();
    }

    @Override
    public final GlideOptions autoClone() {
        throw null;
    }
}
