package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;

/** Multi-channel style card: title bar, then the channels of the card that each subclass lays out. */
public class NewsMultiChannelV2BaseHolder extends NewsStyleCardTitleHolder {

    public NewsMultiChannelV2BaseHolder(NewsListAdapter adapter) {
        super(adapter);
    }

    /** Lays out the card's channels; the title bar is already bound. */
    public void bindMultiChannel(XYBaseViewHolder holder, NewsItemBean item) {
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {
        super.bindData(holder, data, position);
        if (data != null && data.getStyleCardBean() != null) {
            bindMultiChannel(holder, data);
        }
    }

    public static void onCarouselItemClick(OnScreenCarouselView carousel, PhotoCarouselCardBean bean, int position) {
        ARouterUtils.openPhotoCarouselCard(carousel.getContext(), bean);
    }
}
