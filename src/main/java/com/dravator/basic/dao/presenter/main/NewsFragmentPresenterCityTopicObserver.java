/*
 * Adds city topic details from a stream to a list supplied at construction, then refreshes the
 * style card of the given news item through the presenter's view. The list is changed in place, so
 * its holder sees the added topics. Errors are swallowed and change nothing.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.CityTopicDetailResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

    class NewsFragmentPresenterCityTopicObserver implements Observer<List<CityTopicDetailResponse>> {
        public final NewsFragmentPresenter presenter;
        public final ArrayList resultList;
        public final NewsItemBean newsItem;

        public NewsFragmentPresenterCityTopicObserver(NewsFragmentPresenter newsFragmentPresenter, ArrayList arrayList, NewsItemBean newsItemBean) {
            this.presenter = newsFragmentPresenter;
            this.resultList = arrayList;
            this.newsItem = newsItemBean;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
        }

        public void onNext(List list) {
            // An empty list skips both the append and the refresh. A non-empty one needs a
            // non-null view and news item, because neither is checked here.
            if (!list.isEmpty()) {
                this.resultList.addAll(list);
                this.presenter.view.updateStyleCardData(this.newsItem.getId());
            }
        }
    }
