package com.dravator.basic.core.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.core.R;

/**
 * ImageSpan that shows the more_pic placeholder until the image at url has loaded, then takes the
 * loaded bitmap through UrlImageSpan$1.
 */
public class UrlImageSpan extends ImageSpan {

    public final String url;
    public final TextView textView;
    public boolean drawableReady;

    public UrlImageSpan(@NonNull TextView textView, String url) {
        super(textView.getContext(), R.mipmap.more_pic);
        this.url = url;
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable() {
        // Each call before drawableReady is set starts a Glide load. Once the target has installed
        // the bitmap, no further load is made.
        if (!drawableReady) {
            RequestBuilder<Bitmap> builder = Glide.with(textView.getContext())
                    .asBitmap()
                    .load(url);
            RequestOptions options = new RequestOptions();
            builder.apply(options.bitmapTransform(new FitCenter()))
                    .into(new UrlImageSpan$1(this));
        }
        return super.getDrawable();
    }
}
