package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Style card of recommended vertical videos: a tapped video opens in its card's channel. */
public class NewsRecommendVerticalVideoHolder {

    public static void onCardItemClick(StyleCardBean card, int position, Object item, View view) {
        ARouterUtils.openNewsWithColumn(view, view.getContext(), (NewsItemBean) item, null, card.getChannelId(), card.getTitle());
    }
}
