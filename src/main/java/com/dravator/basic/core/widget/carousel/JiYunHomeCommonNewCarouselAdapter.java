/*
 * Supplies the JiYun home carousel page to BaseCommonNewCarouselAdapter through its hooks: a title
 * view, no tag view, extra content and a payload hook. The extra content is a play icon plus an
 * image that is blurred into a mirrored background. The image and background binding matches
 * JiYunHomeCarouselCreator step for step, but runs through bindExtraContent instead of bindItem.
 */
package com.dravator.basic.core.widget.carousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * 新首页轮播区 Item
 */
public class JiYunHomeCommonNewCarouselAdapter<T extends CarouselData> extends BaseCommonNewCarouselAdapter<T> {

    public JiYunHomeCommonNewCarouselAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public TextView getTitleView(CarouselViewHolder holder) {
        return holder.itemView.findViewById(R.id.tvTitle);
    }

    @Override
    public TextView getTagView(CarouselViewHolder holder) {
        //无标签
        return null;
    }

    @Override
    public void bindExtraContent(CarouselViewHolder holder, T item) {
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        // Set on every bind, because holders are reused across video and non-video items.
        ivPlay.setVisibility(item.isVideoNews() ? View.VISIBLE : View.GONE);

        //背景模糊
        Context context = holder.itemView.getContext();
        int res = R.drawable.vc_default_image_16_9;

        String carouselImg = item.getCarouselImg();
        ImageView blurBgView = holder.itemView.findViewById(R.id.iv_blur_bg);
        // The vertical flip turns the blurred background into a mirror image; the setter is
        // skipped when the view is already flipped.
        if (blurBgView.getScaleY() != -1) {
            blurBgView.setScaleY(-1);
        }

        // Loads from cache only when isWifiLoadBlocked returns true, so a missing cache entry ends
        // in onLoadFailed.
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
                        // Failed loads put the 16:9 default drawable behind the image; returning
                        // false lets Glide handle ivImg's failure state.
                        blurBgView.setBackgroundResource(res);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Drawables that are not bitmaps are not blurred, so the background keeps
                        // what it had.
                        if (resource instanceof BitmapDrawable) {
                            try {
                                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                //透明度
                                float alpha = 0.08f;
                                //模糊程度
                                float radius = 25;
                                // The second argument is fastBlur's scale: at 0.08, a 1200 x 675
                                // bitmap is blurred at about 96 x 54, with radius 25.
                                Bitmap coloredBlurBitmap = ImageUtils.fastBlur(bitmap, alpha, radius);
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(coloredBlurBitmap);
                                blurBgView.setBackground(ImageLoaderUtils.createFadedBitmapDrawable(context, bitmapDrawable));
                            } catch (Exception e) {
                                // Falls back to the default drawable if blurring or wrapping
                                // throws.
                                blurBgView.setBackgroundResource(res);
                            }
                        }
                        // Returning false keeps Glide's normal delivery of the drawable into
                        // ivImg.
                        return false;
                    }
                })
                .into(ivImg);
    }

    @Override
    public void bindPayload(CarouselViewHolder holder, T item, List<Object> payloads) {
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        // Passes payload handling to the base class's updatePlayIcon, along with this layout's
        // play view.
        updatePlayIcon(ivPlay, item, payloads);
    }

}
