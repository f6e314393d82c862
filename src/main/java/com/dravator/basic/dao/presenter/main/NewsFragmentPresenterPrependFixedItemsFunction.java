/*
 * Combines two news results by placing every item of the second at the front of the first one's
 * list and marking each moved item as fixed. The first result is changed in place and returned, so
 * its list has to accept insertions.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

class NewsFragmentPresenterPrependFixedItemsFunction implements BiFunction<NewsContentResult, NewsContentResult, NewsContentResult> {
    public NewsFragmentPresenterPrependFixedItemsFunction() {
    }

    public final NewsContentResult apply(NewsContentResult topLeadersIndicatorResult, NewsContentResult originalResult) throws Exception {
        NewsContentResult newsResult = topLeadersIndicatorResult;
        List<NewsItemBean> list = newsResult.getList();
        // A missing list is replaced by a new ArrayList that is set on the result, so the
        // prepended items stay attached to it.
        if (list == null) {
            list = new ArrayList();
            newsResult.setList(list);
        }
        List<NewsItemBean> realResult = originalResult.getList();
        if (realResult != null && !realResult.isEmpty()) {
            for (NewsItemBean realResultItem : realResult) {
                realResultItem.setFixed(true);
            }
            // Inserting at index 0 keeps the second list's order: lists [a, b] and [x, y] become
            // [x, y, a, b].
            list.addAll(0, realResult);
        }
        return newsResult;
    }
}
