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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * Each override casts its result to GlideRequest so chained calls keep this type. If a parent call
 * ever returns another subtype, the cast throws ClassCastException.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements  Cloneable{

    public GlideRequest(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * This builds from an existing RequestBuilder. UUUUUU passes this builder in to start a new
     * one.
     */
    public GlideRequest(RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    public final void applyPriority(Priority priority) {
        GlideRequest request = (GlideRequest) super.priority(priority);
    }

    public final void applyOverride(int width, int height) {
        GlideRequest request = (GlideRequest) super.override(width, height);
    }

    @Override
    public final RequestBuilder UUUUUU() {
        // This works on a new GlideRequest built from this one. It reaches the parent VUUUUVVVVU_2
        // through superApplyOptions, so this class's own override of that method is bypassed.
        return (GlideRequest) new GlideRequest<>(this).superApplyOptions(RequestBuilder.VVVVUUUU);
    }

    @Override
    public final BaseRequestOptions UUUVVUVV() {
        return (GlideRequest) super.UUUVVUVV();
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public final BaseRequestOptions UUVVUV() {
        return (GlideRequest) super.UUVVUV();
    }

    @Override
    public final RequestBuilder load(String string) {
        // String, File and Object models all go through VUVVUUVVVU rather than super.load.
        return (GlideRequest) VUVVUUVVVU(string);
    }

    @Override
    public final BaseRequestOptions UVUUUVU_3() {
        return (GlideRequest) super.UVUUUVVUU_3();
    }

    @Override
    public final RequestBuilder UVUUUVVUU_3() {
        return (GlideRequest) super.UVUUUVVUU_3();
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        return (GlideRequest) super.override(width, height);
    }

    @Override
    public final GlideRequest VVUUUVUVV(int size) {
        return (GlideRequest) super.VVUUUVUVV(size);
    }

    @Override
    public final GlideRequest UVUVU(int resourceId) {
        return (GlideRequest) super.UVUVU(resourceId);
    }

    @Override
    public final BaseRequestOptions UVVUUVVVU(Drawable drawable)
    {
        return (GlideRequest) super.UVVUUVVVU(drawable);
    }

    @Override
    public final RequestBuilder VUUUUVVVVU_2(BaseRequestOptions requestOptions) {
        return (GlideRequest) super.VUUUUVVVVU_2(requestOptions);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        // This goes through set so the strategy is stored under DownsampleStrategy.OPTION, the key
        // Glide reads it from.
        return (GlideRequest) set(DownsampleStrategy.OPTION, strategy);
    }

    @Override
    public final BaseRequestOptions VUUUV(int size) {
        //参数未使用，始终传入固定尺寸
        return (GlideRequest) super.override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final BaseRequestOptions VUUVVVVVVVUU() {
        return (GlideRequest) super.VUUVVVVVVVUU();
    }

    @Override
    public final BaseRequestOptions UVUVV() {
        // This sets the flag on this builder and returns this rather than a new object.
        VUUUU = true;
        return this;
    }

    @Override
    public final BaseRequestOptions UVVUUU(boolean isCacheable) {
        return (GlideRequest) super.UVVUUU(isCacheable);
    }

    @Override
    public final BaseRequestOptions VUVVUUVVVUUUVV() {
        return (GlideRequest) super.VUVVUUVVVUUUVV();
    }

    @Override
    public final BaseRequestOptions signature(Key key) {
        return (GlideRequest) super.signature(key);
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (GlideRequest) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideRequest) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public final BaseRequestOptions UVVVUUV(BaseRequestOptions options) {
        // This routes to VUUUUVVVVU_2, this class's override, so both method names take the same
        // path.
        return (GlideRequest) super.VUUUUVVVVU_2(options);
    }

    @Override
    public final BaseRequestOptions frame(long frameTimeMicros) {
        //参数未使用，始终传入固定值
        return (GlideRequest) super.frame(0L);
    }

    @Override
    public final BaseRequestOptions priority(Priority priority) {
        return (GlideRequest) super.priority(priority);
    }

    @Override
    public final BaseRequestOptions VVVVUVVUVVUV() {
        return (GlideRequest) super.VVVVUVVUVVUV();
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions VUUUUVUV() {
        return (GlideRequest) super.VUUUUVUV();
    }

    @Override
    public final BaseRequestOptions UVVUV(Transformation[] transformations) {
        return (GlideRequest) super.UVVUV(transformations);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public final BaseRequestOptions UVVVUVVUVVUV(Transformation transformation) {
        // The second argument true marks the transformation as required.
        return (GlideRequest) transform(transformation, true);
    }

    @Override
    public final RequestBuilder VUUVUVVVVVUUV(RequestListener requestListener) {
        return (GlideRequest) super.VUUVUVVVVVUUV(requestListener);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequest) VUVVUUVVVU(file);
    }

    @Override
    public final BaseRequestOptions VVUUVVVVU() {
        return (GlideRequest) super.VVUUVVVVU();
    }

    @Override
    public final BaseRequestOptions VVUVUVVVUVU(Drawable drawable) {
        return (GlideRequest) super.VVUVUVVVUVU(drawable);
    }

    @Override
    public final RequestBuilder VVVUUVUUUVVV(RequestListener requestListener) {
        return (GlideRequest) super.VVVUUVUUUVVV(requestListener);
    }

    @Override
    public final BaseRequestOptions theme(Resources.Theme theme) {
        return (GlideRequest) super.theme(theme);
    }

    @Override
    public final RequestBuilder VVVVUUU(Object model) {
        return (GlideRequest) VUVVUUVVVU(model);
    }

    @Override
    public final Object clone() {

        // This returns what UVUUUVVUU_3 returns, cast to GlideRequest, instead of using
        // Object.clone.
        return  (GlideRequest) super.UVUUUVVUU_3()  ;
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (GlideRequest) super.decode(resourceClass);
    }

    @Override
    public final RequestBuilder transition(DrawableTransitionOptions transitionOptions) {
        return (GlideRequest) super.transition(transitionOptions);
    }

    //直接调用父类 RequestBuilder 的实现，绕过本类的重写
    private RequestBuilder superApplyOptions(BaseRequestOptions options) {
        return super.VUUUUVVVVU_2(options);
    }

}
