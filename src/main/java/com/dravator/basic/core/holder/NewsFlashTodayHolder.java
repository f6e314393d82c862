/*
 * Three stateless static handlers each open a page through ARouterUtils, using only what the
 * caller passes in.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Flash "today" card: a news opens its detail; "more" and the card open the card's channel. */
public class NewsFlashTodayHolder {

    public static void onFlashItemClick(NewsFlashTodayHolder flashHolder, XYBaseViewHolder holder, StyleCardBean card, View view) {
        // The card's channel id, title and code identify the channel to open.
        ARouterUtils.openVirtualChannel(holder.getContext(), card.getChannelId(), card.getTitle(), card.getChannelCode());
    }

    public static void onTodayNewsClick(XYBaseViewHolder holder, NewsItemBean bean, View view) {
        ARouterUtils.openNewsDetail(holder.getContext(), bean, null);
    }

    public static void onTodayMoreClick(XYBaseViewHolder holder, NewsItemBean bean, View view) {
        // Unlike the card tap, the channel comes from the news item's own id and name, and no
        // channel code is passed.
        ARouterUtils.openVirtualChannel(holder.getContext(), bean.getChannelId(), bean.getChannelName(), null);
    }
}
