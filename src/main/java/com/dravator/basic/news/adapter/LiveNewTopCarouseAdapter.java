/*
 * Fills the pages of a Carousel3Adapter banner from NewsItemBean items, each page showing the
 * item's small cover, rounded, and its title. The layout id comes from the caller, so that layout
 * must hold views with the ids iv_img and tv_title.
 */
package com.dravator.basic.news.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ImageLoaderUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.carousel.Carousel3Adapter;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

/** The live channel's top banner of news: cover and title. */
public class LiveNewTopCarouseAdapter extends Carousel3Adapter<NewsItemBean> {
    /**
     * The layout is passed straight to Carousel3Adapter, and bindItem looks its views up by id.
     */
    public LiveNewTopCarouseAdapter(int layoutId, List<NewsItemBean> items) {
        super(layoutId, items);
    }

    @Override
    public void bindItem(CarouselViewHolder holder, NewsItemBean item) {
        ImageView cover = holder.itemView.findViewById(R.id.iv_img);
        // The cover URL is read from getMCoverImg_s, and the 16:9 default drawable is given for
        // both drawable arguments.
        ImageLoaderUtils.displayRoundImage(0, cover.getContext(), cover, item.getMCoverImg_s(), R.drawable.vc_default_image_16_9, R.drawable.vc_default_image_16_9);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.getTitle());
    }
}
