package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

/** Flash card of the city style: its news open their detail, the card and its more open the more-content page. */
public class NewsRecommendFlashCKHolder {

    public static void onFlashItemClick(List list, int position, XYBaseViewHolder holder, View view) {
        NewsRecommendFlashHolder.onFlashItemClick(list, position, holder, view);
    }

    public static void onCardClick(StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }

    public static void onMoreClick(StyleCardBean bean, View view) {
        NewsRecommendFlashHolder.openMore(bean);
    }
}
