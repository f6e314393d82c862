/*
 * Extends Glide's RequestBuilder so that chained request calls keep the GlideRequest type.
 * GlideRequests.as creates these builders with the four-argument constructor, and callers then set
 * options and a model through the overrides here. Most overrides call the parent and cast the
 * result back. The load, apply, listener, addListener and transition overrides are declared to
 * return plain RequestBuilder, so callers must cast to keep using GlideRequest methods.
 * getDownloadOnlyRequest and superApplyOptions work as a pair to build a File-typed download
 * request from this one.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Each cast below relies on the parent builder returning an object whose runtime class is
 * GlideRequest; any other class raises ClassCastException.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements  Cloneable{

    /**
     * transcodeClass is the resource type the request yields, for example Drawable when the
     * request comes through GlideRequests.asDrawable.
     */
    public GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This builds from an existing RequestBuilder. getDownloadOnlyRequest passes this builder in to start a new
     * one.
     */
    public GlideRequest(Class transcodeClass, RequestBuilder requestBuilder) {
        // getDownloadOnlyRequest passes File.class as transcodeClass here, so that request yields
        // a File.
        super(transcodeClass, requestBuilder);
    }

    /**
     * Calls the parent priority setter but returns nothing, so unlike priority it cannot be
     * chained.
     */
    public final void applyPriority(Priority priority) {
        GlideRequest request = (GlideRequest) super.priority(priority);
    }

    /**
     * Follows the same pattern as applyPriority for the target size: it sets width by height in
     * pixels and returns nothing.
     */
    public final void applyOverride(int width, int height) {
        GlideRequest request = (GlideRequest) super.override(width, height);
    }

    /**
     * DOWNLOAD_ONLY_OPTIONS is inherited from the parent class and is applied to the new
     * File-typed builder, not to this one.
     */
    @Override
    protected final RequestBuilder getDownloadOnlyRequest() {
        // This works on a new GlideRequest built from this one. It reaches the parent apply
        // through superApplyOptions, so this class's own override of that method is bypassed.
        return (GlideRequest) new GlideRequest<>(File.class, this).superApplyOptions(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public final GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest) super.centerCrop();
    }

    /**
     * resourceId names an Android resource; like the other load overloads, this returns a
     * GlideRequest typed only as RequestBuilder.
     */
    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest) super.centerInside();
    }

    @Override
    public final RequestBuilder load(String string) {
        // String, File and Object models all go through the parent load.
        return (GlideRequest) super.load(string);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public final GlideRequest<TranscodeType> override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public final GlideRequest<TranscodeType> error(int size) {
        return (GlideRequest) super.error(size);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(int resourceId) {
        return (GlideRequest) super.placeholder(resourceId);
    }

    @Override
    public final GlideRequest<TranscodeType> placeholder(Drawable drawable)
    {
        return (GlideRequest) super.placeholder(drawable);
    }

    /**
     * Merges requestOptions into this request through the parent apply; getDownloadOnlyRequest
     * reaches the parent apply through superApplyOptions instead.
     */
    @Override
    public final RequestBuilder apply(BaseRequestOptions requestOptions) {
        return (GlideRequest) super.apply(requestOptions);
    }

    /**
     * Stores the strategy under DownsampleStrategy.OPTION through the set override rather than
     * calling the parent downsample.
     */
    @Override
    public final GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest) set(DownsampleStrategy.OPTION, strategy);
    }

    /**
     * Calls the parent one-argument override, whereas GlideOptions.override(int) expands the size
     * into override(size, size) itself.
     */
    @Override
    public final GlideRequest<TranscodeType> override(int size) {
        //宽高均使用传入的尺寸
        return (GlideRequest) super.override(size);
    }

    @Override
    public final GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest) super.fitCenter();
    }

    @Override
    public final GlideRequest<TranscodeType> lock() {
        return (GlideRequest) super.lock();
    }

    /**
     * Passing true skips the memory cache for this load.
     */
    @Override
    public final GlideRequest<TranscodeType> skipMemoryCache(boolean isCacheable) {
        return (GlideRequest) super.skipMemoryCache(isCacheable);
    }

    @Override
    public final GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest) super.optionalCenterCrop();
    }

    @Override
    public final GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public final GlideRequest<TranscodeType> set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public final GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        //使用传入的帧时间
        return (GlideRequest) super.frame(frameTimeMicros);
    }

    @Override
    public final GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public final GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest) super.optionalFitCenter();
    }

    @Override
    public final GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest) super.dontAnimate();
    }

    /**
     * The varargs form applies all the given transformations; the single-argument form below takes
     * one.
     */
    @Override
    public final GlideRequest<TranscodeType> transform(Transformation... transformations) {
        return (GlideRequest) super.transform(transformations);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public final GlideRequest<TranscodeType> transform(Transformation transformation) {
        return (GlideRequest) super.transform(transformation);
    }

    /**
     * Replaces any listeners already set with requestListener; addListener below appends to them
     * instead.
     */
    @Override
    public final RequestBuilder listener(RequestListener requestListener) {
        return (GlideRequest) super.listener(requestListener);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequest) super.load(file);
    }

    /**
     * Turns on Glide's auto-clone mode for this builder, so later option calls work on copies; the
     * result is cast back to GlideRequest.
     */
    @Override
    public final GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest) super.autoClone();
    }

    @Override
    public final GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest) super.error(drawable);
    }

    @Override
    public final RequestBuilder addListener(RequestListener requestListener) {
        return (GlideRequest) super.addListener(requestListener);
    }

    @Override
    public final GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    /**
     * model may be any type Glide can load; String, File, Uri, Bitmap, Drawable and Integer each
     * have their own overload.
     */
    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequest) super.load(model);
    }

    @Override
    public final GlideRequest<TranscodeType> clone() {

        // This returns what the parent clone returns, cast to GlideRequest, instead of using
        // Object.clone.
        return  (GlideRequest) super.clone()  ;
    }

    @Override
    public final GlideRequest<TranscodeType> decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    /**
     * Sets the transition used when the resource is shown, and returns the request typed as
     * RequestBuilder.
     */
    @Override
    public final RequestBuilder transition(TransitionOptions transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    //直接调用父类 RequestBuilder 的实现，绕过本类的重写
    private RequestBuilder superApplyOptions(BaseRequestOptions options) {
        // getDownloadOnlyRequest is its only caller, on the newly built File-typed request.
        return super.apply(options);
    }

}
