/*
 * Carousel item listener that opens a tapped news item with ARouterUtils.openNewsItem, using the
 * header's context. Both switch branches make the same call, so the variant changes nothing.
 */
package com.dravator.basic.news.widget.header;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.OnItemClickListener;

public final class NewsItemClickListener implements OnItemClickListener {
    public final int variant;
    public final LJLiveFragmentRecycleViewHeader header;

    public NewsItemClickListener(LJLiveFragmentRecycleViewHeader lJLiveFragmentRecycleViewHeader, int variant) {
        this.variant = variant;
        this.header = lJLiveFragmentRecycleViewHeader;
    }

    @Override
    public final void onItemClick(Object item, int position) {
        int variant = this.variant;
        // The cast assumes the carousel hands over NewsItemBean items; any other type throws
        // ClassCastException here.
        NewsItemBean newsItemBean = (NewsItemBean) item;
        switch (variant) {
            case 0:
                ARouterUtils.openNewsItem(this.header.getContext(), newsItemBean, null);
                return;
            default:
                ARouterUtils.openNewsItem(this.header.getContext(), newsItemBean, null);
                return;
        }
    }
}
