package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

/** Flash card (DGHot): its title and more open the card's more-content page. */
public class NewsRecommendFlashDGHotHolder {

    public static void onTitleClick(NewsRecommendFlashDGHotHolder holder, StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }

    public static void onMoreClick(NewsRecommendFlashDGHotHolder holder, StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }
}
