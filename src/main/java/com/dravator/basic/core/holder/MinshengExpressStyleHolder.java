package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.core.utils.ARouterUtils;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/** Livelihood express card: a tapped entry, which carries its news as tag, opens that news. */
public class MinshengExpressStyleHolder {

    public static void onExpressItemClick(MinshengExpressStyleHolder holder, View view) {
        Object tag = view.getTag();
        if (tag instanceof NewsItemBean) {
            ARouterUtils.openNewsDetail(view.getContext(), (NewsItemBean) tag, null);
        }
    }
}
