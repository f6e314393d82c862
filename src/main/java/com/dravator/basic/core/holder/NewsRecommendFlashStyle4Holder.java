package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Flash card of style 4: a tapped flash news opens its detail. */
public class NewsRecommendFlashStyle4Holder {
    public List<NewsItemBean> items;

    public static void onItemClick(NewsRecommendFlashStyle4Holder flashHolder, int position, XYBaseViewHolder holder, View view) {
        if (flashHolder.items != null && position >= 0 && position < flashHolder.items.size()) {
            ARouterUtils.openNewsDetail(holder.getContext(), flashHolder.items.get(position), null);
        }
    }

    /** The tapped view carries its news as tag. */
    public static void onFlashStyle4ItemClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) tag, null);
        }
    }
}
