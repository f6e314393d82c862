/*
 * Wraps a row view and captures its Context once at construction. The setters look up views
 * through getView, which returns null instead of throwing when an id is absent from the layout;
 * each setter then changes the view and returns this so calls can be chained. Image setters all go
 * through ImageLoaderUtils with the stored context; setImgViewCircle passes 3 as the loader's
 * first argument where the rounded setters pass 2.
 */
package com.dravator.basic.core.holder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.ImageLoaderUtils;

/** The app's list row holder: typed view lookups and image loading on top of BaseViewHolderKt. */
public class XYBaseViewHolder extends BaseViewHolderKt {
    /**
     * Returned by getRadius and passed as the blur argument in setImgBlur.
     */
    private static final float RADIUS = 3f;

    /**
     * Taken from the item view in the constructor and used by every image load.
     */
    public final Context mContext;
    public int searchTextColor;

    public XYBaseViewHolder(View view) {
        super(view);
        this.mContext = view.getContext();
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Follows the getBaseContext chain until it reaches an Activity; returns null when the chain
     * ends without one, for example with an application context.
     */
    public Activity getActivity() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public View getViewRoot() {
        return itemView;
    }

    public float getRadius() {
        return RADIUS;
    }

    /** List code checks looked-up views for null, so a view missing from a layout reads as null. */
    @Override
    public <T extends View> T getView(int viewId) {
        // Because lookups may return null, setVisibility, setClickListener and setImgViewResource
        // throw NullPointerException when the id is missing from the layout.
        return getViewOrNull(viewId);
    }

    public <T extends View> T findViewById(int viewId) {
        return getViewOrNull(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public FrameLayout getFrameLayout(int viewId) {
        return getView(viewId);
    }

    public XYBaseViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * false gives GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    public XYBaseViewHolder setVisibility(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public XYBaseViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public void setSearchTextColor(int color) {
        this.searchTextColor = color;
    }

    /**
     * A null or empty string keeps the previous color; a malformed string makes Color.parseColor
     * throw IllegalArgumentException.
     */
    public void setSearchTextColor(String color) {
        if (!TextUtils.isEmpty(color)) {
            this.searchTextColor = Color.parseColor(color);
        }
    }

    public XYBaseViewHolder setImgView(int viewId, String url) {
        return setImgView(viewId, url, 0);
    }

    /**
     * placeHolder is used for both the loading image and the error image; the two-argument
     * overload passes 0 for both.
     */
    public XYBaseViewHolder setImgView(int viewId, String url, int placeHolder) {
        ImageLoaderUtils.INSTANCE.loadRoundedImageWithPlaceholders(2, mContext, getImageView(viewId), url, placeHolder, placeHolder);
        return this;
    }

    public XYBaseViewHolder setImgView(int viewId, String url, int placeHolder, int errorRes) {
        ImageLoaderUtils.INSTANCE.loadRoundedImageWithPlaceholders(2, mContext, getImageView(viewId), url, placeHolder, errorRes);
        return this;
    }

    /**
     * This is the only overload that passes a caller-chosen radius, and radius comes before viewId
     * in its parameter list.
     */
    public XYBaseViewHolder setImgView(int radius, int viewId, String url, int placeHolder) {
        ImageLoaderUtils.INSTANCE.loadImageInternal(2, mContext, getImageView(viewId), url, radius, null, placeHolder, placeHolder, null);
        return this;
    }

    public XYBaseViewHolder setImgViewCircle(int viewId, String url, int placeHolder) {
        ImageLoaderUtils.INSTANCE.loadRoundedImageWithPlaceholders(3, mContext, getImageView(viewId), url, placeHolder, placeHolder);
        return this;
    }

    public XYBaseViewHolder setImgViewResource(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    public XYBaseViewHolder setImgBlur(int viewId, String url, int placeHolder) {
        ImageLoaderUtils.INSTANCE.loadBlurBackground(mContext, getImageView(viewId), RADIUS, url, placeHolder, true);
        return this;
    }

    /**
     * The same blur load as setImgBlur, but with 0f where setImgBlur passes RADIUS.
     */
    public XYBaseViewHolder setImgBlurOnly(int viewId, String url, int placeHolder) {
        ImageLoaderUtils.INSTANCE.loadBlurBackground(mContext, getImageView(viewId), 0f, url, placeHolder, true);
        return this;
    }
}
