package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Flash card (Style3): its title and more open the card's more-content page. */
public class NewsRecommendFlashStyle3Holder {

    public static void onTitleClick(NewsRecommendFlashStyle3Holder holder, StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }

    public static void onMoreClick(NewsRecommendFlashStyle3Holder holder, StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }
}
