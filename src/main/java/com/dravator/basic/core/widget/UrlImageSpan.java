/*
 * An ImageSpan that starts with a placeholder and loads a remote image with Glide. Until
 * drawableReady is set, each getDrawable call starts a load into a BitmapTarget. The target scales
 * the bitmap so its longer side is 20dp and writes it into the span's private drawable fields by
 * reflection. It then re-sets the TextView's text so the line is redrawn with the new image.
 */
package com.dravator.basic.core.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.DisplayUtil;
import com.dravator.basic.core.R;

import java.lang.reflect.Field;

/**
 * ImageSpan that shows the more_pic placeholder until the image at url has loaded, then takes the
 * loaded bitmap through BitmapTarget.
 */
public class UrlImageSpan extends ImageSpan {

    public final String url;
    public final TextView textView;
    /**
     * Set only by BitmapTarget once the swap succeeds; while it is false, every getDrawable call
     * starts another Glide request.
     */
    public boolean drawableReady;

    public UrlImageSpan(@NonNull TextView textView, String url) {
        super(textView.getContext(), R.mipmap.more_pic);
        this.url = url;
        this.textView = textView;
    }

    @Override
    public final Drawable getDrawable() {
        if (!drawableReady) {
            RequestBuilder<Bitmap> builder = Glide.with(textView.getContext())
                    .asBitmap()
                    .load(url);
            RequestOptions options = new RequestOptions();
            builder.apply(options.bitmapTransform(new FitCenter()))
                    .into(new BitmapTarget(this));
        }
        // Returns the placeholder until the swap, then the loaded drawable stored in mDrawable.
        return super.getDrawable();
    }

    static class BitmapTarget extends SimpleTarget<Bitmap> {
        public final UrlImageSpan span;

        public BitmapTarget(UrlImageSpan span) {
            this.span = span;
        }

        @Override
        public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            Bitmap bitmap = resource;
            UrlImageSpan span = this.span;
            TextView view = span.textView;
            Resources resources = view.getContext().getResources();

            int max = DisplayUtil.dp2px(20.0F);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Scales from the longer side. For example, a 200x100 bitmap with max at 60px gives
            // 60/200 = 0.3, so the result is 60x30.
            float scale = max / (float) (w > h ? w : h);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // createBitmap with the matrix returns a scaled copy; filter set to true smooths the
            // scaling.
            Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

            BitmapDrawable drawable = new BitmapDrawable(resources, newBitmap);
            // Bounds are set to the scaled size, since the span measures itself from its
            // drawable's bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            // Swap the placeholder drawable of the span for the loaded one
            try {
                Field field = ImageSpan.class.getDeclaredField("mDrawable");
                field.setAccessible(true);
                field.set(span, drawable);

                field = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                field.setAccessible(true);
                // Clearing the cached drawable reference makes DynamicDrawableSpan fetch the
                // drawable again instead of reusing the placeholder.
                field.set(span, null);

                span.drawableReady = true;
                // Setting the same text again makes the TextView lay out and draw the span with
                // the new drawable.
                view.setText(view.getText());
            } catch (IllegalAccessException | NoSuchFieldException e) {
                // If a field lookup fails, drawableReady stays false, so a later getDrawable
                // starts a fresh load.
                e.printStackTrace();
            }
        }
    }
}
