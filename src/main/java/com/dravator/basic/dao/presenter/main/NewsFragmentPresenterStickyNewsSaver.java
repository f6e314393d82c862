/*
 * Prepares a fetched sticky news result before it reaches the view. A successful result gets the
 * current time as its save time, its items are tagged and reordered, and it is stored in
 * LocalDataManager's cache under a key built from the site id. A failed result is returned
 * unchanged and is not cached.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class NewsFragmentPresenterStickyNewsSaver implements Function<NewsContentResult, NewsContentResult> {
    public final NewsFragmentPresenter presenter;

    public NewsFragmentPresenterStickyNewsSaver(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final NewsContentResult apply(NewsContentResult result) throws Exception {
        if (result._success) {
            // NewsFragmentPresenterStickyNewsLoader compares this save time against the cache valid time.
            result.setSaveTime(System.currentTimeMillis());
            // Items with a sort value come first, in NewsItemSortComparator order, followed by
            // items without one in their original order; null items are dropped. Example: A
            // (sorted), B (no sort), C (sorted) becomes A and C in comparator order, then B.
            if (null != result.getList() && !result.getList().isEmpty()) {
                List<NewsItemBean> resultList = new ArrayList<>();
                List<NewsItemBean> noSortList = new ArrayList<>();
                for (NewsItemBean item : result.getList()) {
                    if (null != item) {
                        item.setSignType(1);
                        if (null == item.getSort()) {
                            noSortList.add(item);
                        } else {
                            resultList.add(item);
                        }
                    }
                }
                Collections.sort(resultList, new NewsItemSortComparator());
                resultList.addAll(noSortList);
                result.setList(resultList);
            }
            LocalDataManager manager = this.presenter.localDataManager;
            // The key includes the site id, so each site keeps its own cached sticky news.
            String key = "StickyNews" + AppThemeInstance.getInstance().getSiteId();
            manager.cache.put(result, key);
        }
        return result;
    }
}
