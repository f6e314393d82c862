/*
 * Binds one CarouselData item into a card-style carousel page: title, image in load mode 1 with
 * 16:9 defaults, and a video play icon. It also sets the card's corner radius from the app theme.
 * Partial rebinds with Integer payloads switch only the play icon on video items.
 */
package com.dravator.basic.core.widget.carousel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.card.MaterialCardView;
import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/**
 * ClassName: SJZTopImageCarouselCreator
 * Description: 标题在下主题
 */
public class SJZTopImageCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public SJZTopImageCarouselCreator(int layoutId, List<T> datas) {
        super(layoutId, datas);
    }

    /**
     * Uses the same title and play-icon rules as the PZH creator. In addition, the card's corner
     * radius follows the theme's round-image flag: SizeUtils.dp2px(8) when on, 0 when off.
     */
    @Override
    public final void bindItem(CarouselViewHolder holder, T item) {
        CarouselData newsInfo = (CarouselData) item;

        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String title = newsInfo.getCarouselTitle();
        // An empty or null title hides the view whatever the hide flag says.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            tvTitle.setVisibility(newsInfo.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);
        }

        ImageView imageView = holder.itemView.findViewById(R.id.ivImg);

        // The load mode stays at 1 whatever the theme says. Only the card's radius below follows
        // the theme.
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, holder.itemView.getContext(),imageView, newsInfo.getCarouselImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        ivPlay.setVisibility(newsInfo.isVideoNews()?View.VISIBLE:View.GONE);

        // The theme is read on every bind, so a change to the flag shows on the next rebind.
        boolean roundImg = AppThemeInstance.getInstance().isRoundImg();
        MaterialCardView container = holder.itemView.findViewById(R.id.container);
        // At 3x density, dp2px(8) gives 24px, and 0f gives square corners.
        container.setRadius(roundImg ? SizeUtils.dp2px(8) : 0f);
    }

    @Override
    public final void bindItemWithPayloads(CarouselViewHolder holder, T itemEntity, List<Object> payloads) {
        CarouselData videoInfo = (CarouselData) itemEntity;
        // Non-video items ignore payloads, so their icon stays GONE as the full bind left it.
        if (videoInfo.isVideoNews()) {
            for (Object o : payloads) {
                if (o instanceof Integer) {
                    ImageView imgCompress = holder.itemView.findViewById(R.id.iv_play);
                    // 0 shows the icon and 1 hides it, and any other Integer changes nothing. When
                    // several arrive, the last one wins.
                    if ((Integer) o == 0) {
                        imgCompress.setVisibility(View.VISIBLE);
                    } else if ((Integer) o == 1) {
                        imgCompress.setVisibility(View.GONE);
                    }

                }
            }
        }
    }
}
