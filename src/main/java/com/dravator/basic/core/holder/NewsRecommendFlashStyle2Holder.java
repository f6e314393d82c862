package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

/** Flash card of style 2: a tapped news opens its detail; the card's title and more open its more-content page. */
public class NewsRecommendFlashStyle2Holder {

    public static void onCardPrimaryClick(NewsRecommendFlashStyle2Holder holder, StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }

    public static void onCardSecondaryClick(NewsRecommendFlashStyle2Holder holder, StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }

    public static void onFlashItemClick(List list, XYBaseViewHolder holder, int position, Object item, View view) {
        if (item instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) item, null);
        }
    }
}
