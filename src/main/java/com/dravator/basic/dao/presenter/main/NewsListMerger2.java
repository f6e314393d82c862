/*
 * Merges a second news list into a held NewsContentResult inside an RxJava chain. In mode 0 the
 * incoming items are put in front of the held list. Any other mode treats the input as a Throwable
 * and returns the held result untouched, so a failed extra request leaves the held list as it was.
 * In both cases the held result is changed in place and returned.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public final class NewsListMerger2 implements Function<Object, Object> {

    public final NewsContentResult result;
    public final int mode;

    public NewsListMerger2(NewsContentResult result, int mode) {
        this.mode = mode;
        this.result = result;

    }

    @Override
    public Object apply(Object param) {
        switch (mode) {
            case 0: {
                NewsContentResult newsContentResult = (NewsContentResult) param;
                Object emptyValue = NewsFragmentPresenter.EMPTY_VALUE;
                // A null, failed or empty incoming result keeps the held list as it is.
                if (newsContentResult == null
                        || !newsContentResult.isSuccess()
                        || newsContentResult.getList() == null
                        || newsContentResult.getList().isEmpty()) {
                    return result;
                }
                List<NewsItemBean> items = result.getList();
                if (items == null) {
                    items = new ArrayList<>();
                    result.setList(items);
                }
                items.addAll(0, newsContentResult.getList());
                return result;
            }
            default: {
                Throwable throwable = (Throwable) param;
                Object emptyValue = NewsFragmentPresenter.EMPTY_VALUE;
                return result;
            }
        }
    }
}
