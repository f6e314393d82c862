package com.dravator.basic.core.widget.carousel;

import androidx.annotation.NonNull;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.carousel.CarouselViewHolder;

import java.util.List;

import app.listeners2.CaseClickListener;

/** The topic banner card's pages, as the topic banner's; a tap is reported as a case click; cardTitle names the card in click reports. */
public class NewsTopicBannerStyleCardAdapter extends TopicVideoBannerAdapter {
    public String cardTitle;

    public NewsTopicBannerStyleCardAdapter(int layoutId, List<NewsItemBean> items) {
        super(layoutId, items);
    }

    @Override
    public void bindItem(@NonNull CarouselViewHolder holder, NewsItemBean item) {
        super.bindItem(holder, item);
        holder.itemView.setOnClickListener(new CaseClickListener(holder, item, 13, this));
    }
}
