package com.dravator.basic.core.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.DisplayUtil;

import java.lang.reflect.Field;

/**
 * Glide target that scales the loaded bitmap and puts it into the span in place of the
 * placeholder.
 */
class UrlImageSpan$1 extends SimpleTarget<Bitmap> {
    public final UrlImageSpan span;

    public UrlImageSpan$1(UrlImageSpan span) {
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
        // The longer side is scaled to 20dp, keeping the aspect ratio. If 20dp is 60px, a 120×80
        // bitmap scales by 0.5 to 60×40. Smaller images are scaled up.
        float scale = max / (float) (w > h ? w : h);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);

        BitmapDrawable drawable = new BitmapDrawable(resources, newBitmap);
        // The span takes its size from these bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // Swap the placeholder drawable of the span for the loaded one
        try {
            // The drawable has no setter, so the private fields are written by reflection.
            // mDrawableRef is cleared so the cached placeholder is not reused. If a field is
            // missing, the placeholder stays.
            Field field = ImageSpan.class.getDeclaredField("mDrawable");
            field.setAccessible(true);
            field.set(span, drawable);

            field = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
            field.setAccessible(true);
            field.set(span, null);

            span.drawableReady = true;
            // Setting the same text again makes the TextView lay out and draw with the new
            // drawable.
            view.setText(view.getText());
        } catch (IllegalAccessException | NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
