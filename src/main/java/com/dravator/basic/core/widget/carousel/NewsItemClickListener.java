/*
 * Opens the news detail page for the captured news item when its carousel view is clicked. The
 * context comes from the holder's item view, and null is passed as the router's last argument.
 */
package com.dravator.basic.core.widget.carousel;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselViewHolder;

public final class NewsItemClickListener implements View.OnClickListener {
    private final CarouselViewHolder holder;
    private final NewsItemBean bean;

    public NewsItemClickListener(CarouselViewHolder holder, NewsItemBean bean) {
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ARouterUtils.openNewsDetail(holder.itemView.getContext(), bean, null);
    }
}
