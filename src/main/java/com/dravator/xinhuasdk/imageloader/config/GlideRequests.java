/*
 * Extends Glide's RequestManager so that the requests it hands out are GlideRequest builders and
 * its default options are GlideOptions. as creates a GlideRequest for a given resource class, and
 * asDrawable goes through it. The load and as-type overrides call the parent and cast the result,
 * which works only when the parent builds its requests through as. setRequestOptions converts any
 * argument that is not a GlideOptions before storing it.
 */
package com.dravator.xinhuasdk.imageloader.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }


    @Override
    public final void setRequestOptions(RequestOptions toSet) {
        // Example: a plain RequestOptions with centerCrop set fails this check, so its settings
        // are merged into a new GlideOptions, and that new object is stored instead.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().applyOptions(toSet));
        }
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // glide and context are fields inherited from RequestManager; this manager is passed in as
        // the owner of the new request.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (GlideRequest) super.load(string);
    }

    //参数未使用，始终加载空字符串
    public final GlideRequest loadEmpty() {
        return (GlideRequest) super.load("");
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (GlideRequest) super.load(model);
    }

    public final GlideRequest requestModel(Object model) {
        // This does the same as load(Object) but is declared to return GlideRequest, so callers
        // need no cast.
        return (GlideRequest) super.load(model);
    }

    @Override
    public final RequestBuilder asBitmap() {
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public final RequestBuilder asGif() {
        return (GlideRequest) super.asGif();
    }

    @Override
    public final RequestBuilder load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public final RequestBuilder asFile() {
        return (GlideRequest) super.asFile();
    }

    /**
     * Uses this class's as rather than the parent asDrawable, so the builder is created here as a
     * GlideRequest.
     */
    @Override
    public final RequestBuilder asDrawable() {
        return (GlideRequest) as(Drawable.class);
    }
}
