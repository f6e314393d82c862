/*
 * Adds city plate beans from a stream to a list supplied at construction, then asks the
 * presenter's view to refresh the style card of the given news item. The list object is changed in
 * place, so whoever holds it sees the new entries. Errors are ignored and leave the list as it
 * was.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.city.CityPlateBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

    class NewsFragmentPresenterCityPlateObserver implements Observer<List<CityPlateBean>> {
        public final NewsFragmentPresenter presenter;
        public final ArrayList plateList;
        public final NewsItemBean newsItem;

        public NewsFragmentPresenterCityPlateObserver(NewsFragmentPresenter newsFragmentPresenter, ArrayList arrayList, NewsItemBean newsItemBean) {
            this.presenter = newsFragmentPresenter;
            this.plateList = arrayList;
            this.newsItem = newsItemBean;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
        }

        public void onNext(List cityPlateBeans) {
            // An empty result neither changes the list nor triggers a refresh. The view is used
            // without a null check, so it must be set whenever a non-empty list arrives.
            if (!cityPlateBeans.isEmpty()) {
                this.plateList.addAll(cityPlateBeans);
                this.presenter.view.updateStyleCardData(this.newsItem.getId());
            }
        }
    }
