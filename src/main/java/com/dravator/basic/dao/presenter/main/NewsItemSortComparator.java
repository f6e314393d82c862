/*
 * Orders news items ascending by their sort value, so an item with sort 1 comes before one with
 * sort 4.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.Comparator;

public final class NewsItemSortComparator implements Comparator<NewsItemBean> {
    @Override // java.util.Comparator
    public final int compare(NewsItemBean newsItemBean, NewsItemBean newsItemBean2) {
        return newsItemBean.getSort().intValue() - newsItemBean2.getSort().intValue();
    }
}
