package com.dravator.basic.core.holder;

import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.core.widget.carousel.OnScreenCarouselView;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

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

    /**
     * The card's column count: a rowNum of 0 means 5 columns. For example, 12 channels with rowNum
     * 0 lay out as rows of 5, 5 and 2.
     */
    static int columnCount(StyleCardBean b) {
        return b.getRowNum() == 0 ? 5 : b.getRowNum();
    }

    public static void onCarouselItemClick(OnScreenCarouselView carousel, PhotoCarouselCardBean bean, int position) {
        ARouterUtils.openPhotoCarouselCard(carousel.getContext(), bean);
    }
}
