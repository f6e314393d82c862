/*
 * Binds one CarouselData item into a carousel page with a title and an image. The title may use a
 * custom monospace typeface when the app config turns that on. A single theme flag decides both
 * the image load mode and the corner radius of the surrounding container.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.FontManager;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

/**
 * ClassName: SevenCarouselCreator
 * Description: 标题在下主题
 */
public class SevenCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public SevenCarouselCreator(int layoutId, List<T> datas) {
        super(layoutId, datas);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        CarouselData newsInfo = (CarouselData) item;

        RCRelativeLayout rlRoot = holder.itemView.findViewById(R.id.video_player_container);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);

        String title = newsInfo.getCarouselTitle();
        // No hide flag is read here, so any non-empty title is shown.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            // The typeface is set only when the config flag is on. Otherwise the TextView keeps
            // whatever typeface it already has, including on a recycled view.
            if (ConfigUtils.isCustomFontEnabled()) {
                tvTitle.setTypeface(FontManager.getInstance().createMonospaceTypeface());
            }
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // One theme flag drives both the image load mode (2 or 0) and the container radius
        // (SizeUtils.dp2px(4f) or 0), so image and frame round together.
        boolean roundImg = AppThemeInstance.getInstance().isRoundImg();

        // The load mode is 2 when the theme asks for rounded images and 0 otherwise, with the same
        // 16:9 drawable in both default slots.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(
                roundImg?2:0,
                holder.itemView.getContext(),
                imageView, newsInfo.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);


        if (roundImg){
            // At 2x density, dp2px(4f) gives 8px.
            rlRoot.setRadius(SizeUtils.dp2px(4f));
        } else{
            rlRoot.setRadius(0);
        }
    }
}
