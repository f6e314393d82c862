/*
 * Carousel adapter for LiveNewBean items that binds each page's rounded cover and title. The
 * layout id comes from the caller, so that layout must contain iv_img and tv_title views.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.LiveNewBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/** Lives on air of the live platform in a carousel: cover and title. */
public class LiveNewOnCarouseAdapter extends Carousel3Adapter<LiveNewBean> {
    public LiveNewOnCarouseAdapter(int layoutId, List<LiveNewBean> items) {
        super(layoutId, items);
    }

    @Override
    public void bindItem(CarouselViewHolder holder, LiveNewBean item) {
        ImageView cover = holder.itemView.findViewById(R.id.iv_img);
        // The cover's own context is used for loading, and the 16:9 default drawable goes in both
        // drawable slots.
        ImageLoaderUtils.displayRoundImage(0, cover.getContext(), cover, item.getCoverImg(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
