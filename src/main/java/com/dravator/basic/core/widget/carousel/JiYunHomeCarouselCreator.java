/*
 * Binds a carousel page with an optional title, a play icon for video items, and a main image. The
 * loaded bitmap is also blurred into a mirrored background view. Glide loads the image into ivImg,
 * and its listener builds the background from the same result, falling back to the 16:9 default
 * drawable on failure. bindItemWithPayloads toggles only the play icon, without reloading the
 * image.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

public class JiYunHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public JiYunHomeCarouselCreator(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = item.getCarouselTitle();
        // A null or empty title hides the view. The else branch shows it again, because a recycled
        // holder may arrive with it hidden.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }

        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        //暂停/播放按钮
        final boolean isVideo = item.isVideoNews();
        ivPlay.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        //背景模糊
        Context context = holder.itemView.getContext();
        int res = R.drawable.vc_default_image_16_9;

        String carouselImg = item.getCarouselImg();
        ImageView blurBgView = holder.itemView.findViewById(R.id.iv_blur_bg);
        // The vertical flip turns the background into a mirror image of the picture. The check
        // skips the setter when a recycled view is already flipped.
        if (blurBgView.getScaleY() != -1) {
            blurBgView.setScaleY(-1);
        }

        // When isWifiLoadBlocked returns true, Glide serves only cached images, so an uncached URL
        // ends in onLoadFailed below.
        RequestOptions requestOptions = new RequestOptions()
                .onlyRetrieveFromCache(ImageLoaderUtils.isWifiLoadBlocked(context));

        RequestBuilder<Drawable> thumbnailRequest = Glide
                .with(context)
                .asDrawable()
                .load(carouselImg)
                .apply(requestOptions)
                .placeholder(res);

        thumbnailRequest
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model,
                                                Target<Drawable> target, boolean isFirstResource) {
                        // On failure, the default 16:9 drawable is shown behind the image.
                        // Returning false leaves Glide to apply its own failure handling to ivImg.
                        blurBgView.setBackgroundResource(res);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Only bitmap-backed results are blurred; other drawable types leave the
                        // background view as it was.
                        if (resource instanceof BitmapDrawable) {
                            try {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                //透明度
                                float alpha = 0.08f;
                                //模糊程度
                                float radius = 25;
                                // The library's second argument is a scale factor: at 0.08, a 1000
                                // x 562 bitmap is blurred at about 80 x 45 with radius 25, which
                                // keeps the work small.
                                Bitmap coloredBlurBitmap = ImageUtils.fastBlur(bitmap, alpha, radius);
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(coloredBlurBitmap);
                                blurBgView.setBackground(ImageLoaderUtils.createFadedBitmapDrawable(context, bitmapDrawable));
                            } catch (Exception e) {
                                // Any exception while blurring or wrapping falls back to the
                                // default drawable, so the page still gets a background.
                                blurBgView.setBackgroundResource(res);
                            }
                        }
                        // Returning false lets Glide put the original drawable into ivImg as
                        // usual.
                        return false;
                    }
                })
                .into(ivImg);
    }

    @Override
    public final void bindItemWithPayloads(CarouselViewHolder holder, T item, List<Object> payloads) {
        // Payloads only affect video items; bindItem keeps the play icon hidden for all other
        // items.
        if (item.isVideoNews()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
                    // Integer payload 0 shows the play icon and 1 hides it. Other values and
                    // non-Integer payloads are ignored. When several payloads arrive, the last
                    // matching one decides.
                    switch ((Integer) payload) {
                        case 0:
                            ivPlay.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            ivPlay.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

}
