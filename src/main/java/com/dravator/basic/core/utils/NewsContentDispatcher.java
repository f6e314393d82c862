package com.dravator.basic.core.utils;

import android.content.Context;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

/** Opens a tapped news item's detail page; the list it was tapped in is handed on for paging between its items. */
public class NewsContentDispatcher {

    public static void setNewsModelList(List<NewsItemBean> list) {
        NewsListParcel.INSTANCE.setItems(list);
    }

    public static void toDetailPage(Context context, NewsItemBean item) {
        ARouterUtils.openNewsDetail(context, item, null);
    }
}
