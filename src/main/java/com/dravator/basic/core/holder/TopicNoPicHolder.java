package com.dravator.basic.core.holder;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Topic card without picture: a tapped topic opens in its card's channel. */
public class TopicNoPicHolder {

    public static void onTopicItemClick(XYBaseViewHolder holder, StyleCardBean card, NewsItemBean bean) {
        ARouterUtils.openNewsWithColumn(holder.itemView, holder.getContext(), bean, null, card.getChannelId(), card.getTitle());
    }
}
