/*
 * Puts a cloud recommendation list on the style card bean of one news item, then refreshes that
 * item's card in the view. Errors, subscription and completion do nothing.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterCloudRctObserver implements Observer<CloudRctListResponse> {
        public final NewsFragmentPresenter presenter;
        public final NewsItemBean newsItem;

        public NewsFragmentPresenterCloudRctObserver(NewsFragmentPresenter newsFragmentPresenter, NewsItemBean newsItemBean) {
            this.presenter = newsFragmentPresenter;
            this.newsItem = newsItemBean;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
        }

        public void onNext(CloudRctListResponse response) {
            // A null response or news item, or an item without a style card bean, ends the call
            // quietly with no refresh.
            if (response != null && this.newsItem != null) {
                StyleCardBean styleCardBean = this.newsItem.getStyleCardBean();
                if (styleCardBean != null) {
                    // The response's list goes to the card bean before the refresh, so the redrawn
                    // card can read it.
                    styleCardBean.setCloudRctmentBeans(response.getList());
                    this.presenter.view.updateStyleCardData(this.newsItem.getId());
                }
            }
        }
    }
