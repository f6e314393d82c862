/*
 * Binds CarouselData items into a card: title text and visibility, a rounded 16:9 image with
 * placeholders, a play icon for video news, and a corner radius taken from the app theme.
 * bindItemWithPayloads does a partial update that only toggles the play icon.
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

public class AQTopImageCarouselCreator<T extends CarouselData> extends Carousel3Adapter<T> {

    public AQTopImageCarouselCreator(int layoutType, List<T> dateList) {
        super(layoutType, dateList);
    }

    @Override
    public final void bindItem(CarouselViewHolder holder, T t) {
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        String carouselTitle = t.getCarouselTitle();
        // An empty title hides the view without clearing its old text; a non-empty one is still
        // hidden when isNotShowCarouseTitle is set.
        if (TextUtils.isEmpty(carouselTitle)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(carouselTitle);
            tvTitle.setVisibility(t.isNotShowCarouseTitle() ? View.GONE : View.VISIBLE);
        }
        ImageView ivImg = holder.itemView.findViewById(R.id.ivImg);
        ImageLoaderUtils.loadRoundedImageWithPlaceholders(1, holder.itemView.getContext(), ivImg, t.getCarouselImg(),
                R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);

        ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
        ivPlay.setVisibility(t.isVideoNews() ? View.VISIBLE : View.GONE);
        boolean roundImg = AppThemeInstance.getInstance().isRoundImg();
        MaterialCardView container = holder.itemView.findViewById(R.id.container);
        // 8 dp corners when the theme asks for round images, square otherwise; this is set on
        // every bind because views are reused.
        container.setRadius(roundImg ? SizeUtils.dp2px(8) : 0f);
    }

    @Override
    public final void bindItemWithPayloads(CarouselViewHolder holder, T t, List<Object> payloads) {
        // Non-video items ignore all payloads, so their play icon keeps what bindItem set.
        if (t.isVideoNews()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    ImageView ivPlay = holder.itemView.findViewById(R.id.iv_play);
                    int value = (int) payload;
                    // Integer payload 0 shows the icon and 1 hides it; other values do nothing,
                    // and among several payloads the last 0 or 1 wins.
                    if (value == 0) {
                        ivPlay.setVisibility(View.VISIBLE);
                    } else if (value == 1) {
                        ivPlay.setVisibility(View.GONE);
                    }
                }
            }

        }
    }
}
