/*
 * Binds each carousel item as a rounded image with a title laid over a blurred strip taken from
 * the bottom of that same image. bindItem loads the main image through ImageLoaderUtils. When the
 * title is shown, it loads the image a second time as a Bitmap into a CustomTarget, crops the
 * bottom part and loads that blurred into iv_bg. The current target is kept in iv_bg's tag, so the
 * next bind of a recycled holder can cancel it first.
 */
package com.dravator.basic.core.widget.carousel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;
import com.dravator.basic.common.utils.FastBlurTransformation;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * 样式：图片加标题，标题背景取图片底部区域模糊
 */
public class YWHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public YWHomeCarouselCreator(int layoutId, List<T> data) {
        super(layoutId, data);
    }


    @Override
    public final void bindItem(CarouselViewHolder holder, T data) {
        RCImageView iv = holder.itemView.findViewById(R.id.ivImg);
        RCImageView iv_bg = holder.itemView.findViewById(R.id.iv_bg);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        final String imageUrl = data.getCarouselImg();
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                iv, imageUrl, R.drawable.vc_default_image_2_1, R.drawable.vc_default_image_2_1);
        // Cancels the blur request from this holder's previous binding. Without this step, a slow
        // earlier load could finish later and paint the old item's strip over the new one.
        Object previousTarget = iv_bg.getTag(R.id.iv_bg);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(holder.itemView.getContext()).clear((CustomTarget<?>) previousTarget);
            iv_bg.setTag(R.id.iv_bg, null);
        }
        // When the title is hidden, no blur request is started, and the tag stays null after the
        // clearing above.
        if (data.isNotShowCarouseTitle()) {
            iv_bg.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            iv_bg.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            // Right padding is SizeUtils.dp2px(8) times the item count, so five items reserve
            // five times the space of one.
            title.setText(data.getCarouselTitle());
            // 设置标题右侧为Indicator预留的空间
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop(),
                    SizeUtils.dp2px(8) * getDataSize(),
                    title.getPaddingBottom());

            RequestBuilder<Bitmap> requestBuilder = Glide.with(holder.itemView.getContext())
                    .asBitmap().load(imageUrl);
            CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    // The crop keeps the bottom 21.89% of the bitmap at full width. For a bitmap
                    // 1000 pixels high, cropHeight is (int) 218.9 = 218, so rows 782 to 999 are
                    // kept and then loaded into iv_bg through FastBlurTransformation.
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();
                    // 计算底部21.89%高度的范围
                    int cropHeight = (int) (originalHeight * 0.2189);

                    // 裁剪底部21.89%高度的图像
                    Bitmap modifiedBitmap = Bitmap.createBitmap(bitmap, 0, originalHeight - cropHeight, originalWidth, cropHeight);

                    // 加载模糊后的图片到ImageView
                    Glide.with(holder.itemView.getContext())
                            .load(modifiedBitmap)
                            .apply(RequestOptions.bitmapTransform(new FastBlurTransformation(0.25f, imageUrl)))
                            .into(iv_bg);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            };
            Executor executor = Executors.mainThreadExecutor();
            // The tag is set before the request starts, so the next bindItem on this holder can
            // find and clear the target even while the load is still running.
            iv_bg.setTag(R.id.iv_bg, customTarget);
            requestBuilder.into(customTarget);
        }
    }

}
