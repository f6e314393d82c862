/*
 * Binds one headline carousel page. The page has a cover image, a play button shown only for video
 * items, and a container whose corner radius follows the theme's round-image setting. That setting
 * is read from AppThemeInstance on every bind.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

import java.util.List;

/**
 * 头条轮播图UI
 */
public class JXXWHome1CarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public JXXWHome1CarouselCreator(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        RCImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivVideoPlayBtn = holder.itemView.findViewById(R.id.iv_video_play_btn);
        //暂停/播放按钮
        final boolean isVideo = item.isVideoNews();
        ivVideoPlayBtn.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        boolean isRoundImg = AppThemeInstance.getInstance().isRoundImg();
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(),
                ivImg, item.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        // The image's own corners stay square; any rounding comes from the container radius set
        // below.
        ivImg.setRadius(0);
        //视频轮播容器圆角
        RCRelativeLayout flVideoPlayView = holder.itemView.findViewById(R.id.video_player_container);
        // For round-image themes, 4 dp is converted to pixels; otherwise 0 keeps square corners.
        // The radius is set on every bind, so a recycled page never keeps an earlier value.
        flVideoPlayView.setRadius(SizeUtils.dp2px(isRoundImg ? 4 : 0));
    }
}
