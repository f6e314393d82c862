/*
 * Binds one CarouselData item into a home carousel page. The title goes both into a TextView and
 * into the page's content description. A play button shows for video items. The image loads in
 * mode 0 with 3:1 defaults, and both the image and its container take a 4dp corner radius when the
 * theme asks for rounded images.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
 * ClassName: ShsjHomeCarouselCreator
 * Description: 首页轮播
 */
public class ShsjHomeCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public ShsjHomeCarouselCreator(int layoutId, List<T> datas) {
        super(layoutId, datas);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        CarouselData newsInfo = (CarouselData) item;
        // The title becomes the content description, so accessibility services read the page by
        // its title.
        holder.itemView.setContentDescription(newsInfo.getCarouselTitle());
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        // There is no empty check here, so the title view stays in the layout even with an empty
        // title.
        tvTitle.setText(newsInfo.getCarouselTitle());

        RCImageView imageView = holder.itemView.findViewById(R.id.ivImg);
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_video_play_btn);
        ivPlay.setVisibility(newsInfo.isVideoNews() ? View.VISIBLE : View.GONE);

        boolean roundImg = AppThemeInstance.getInstance().isRoundImg();

        ImageLoaderUtils.loadRoundedImageWithPlaceholders(0, holder.itemView.getContext(), imageView, newsInfo.getCarouselImg(), R.drawable.vc_default_image_3_1, R.drawable.vc_default_image_3_1);

        // dp2px(0) is 0, so square corners are the fallback. The image and the container use the
        // same value, so their edges line up.
        imageView.setRadius(SizeUtils.dp2px(roundImg ? 4 : 0));

        RCRelativeLayout rcRelativeLayout = holder.itemView.findViewById(R.id.video_player_container);
        rcRelativeLayout.setRadius(SizeUtils.dp2px(roundImg ? 4 : 0));
    }
}
