/*
 * Glide target for the full bitmap of a carousel image. When the bitmap is ready it cuts a strip
 * from the bottom, blurs it with FastBlurTransformation and loads the result into the holder's
 * iv_bg view. The holder and URL come from BHHomeCarouselCreator, which clears this target when
 * the view is rebound.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravator.basic.common.utils.FastBlurTransformation;
import com.dravator.basic.core.R;
import com.dravator.carousel.CarouselViewHolder;

class BHHomeCarouselTarget extends CustomTarget<Bitmap> {

    public final BHHomeCarouselCreator creator;
    public final CarouselViewHolder holder;
    public final String imageUrl;

    public BHHomeCarouselTarget(BHHomeCarouselCreator creator, CarouselViewHolder holder, String imageUrl) {
        this.creator = creator;
        this.holder = holder;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        Context context = holder.itemView.getContext();
        ImageView bg = holder.itemView.findViewById(R.id.iv_bg);
        // Blur the bottom part of the image and use it as the background.
        int width = bitmap.getWidth();
        // e.g. a 1000 px tall bitmap gives a 218 px strip (218.9 truncated) starting at row 782.
        int height = (int) (bitmap.getHeight() * 0.2189);
        Bitmap bottom = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, width, height);
        Glide.with(context).load(bottom)
                .apply(RequestOptions.bitmapTransform(new FastBlurTransformation(0.25F, imageUrl))).into(bg);
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
