/*
 * Fills the style card of one news item with the list from a MinshengListResponse, then asks the
 * view to redraw that card by the item's id. The item is fixed at construction, so each request
 * needs its own observer. Errors, completion and subscription are ignored, so a failed request
 * leaves the card as it was.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterMinshengObserver implements Observer<MinshengListResponse> {
        public final NewsFragmentPresenter presenter;
        public final NewsItemBean newsItem;

        public NewsFragmentPresenterMinshengObserver(NewsFragmentPresenter newsFragmentPresenter, NewsItemBean newsItemBean) {
            this.presenter = newsFragmentPresenter;
            this.newsItem = newsItemBean;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable e) {
        }

        public void onNext(MinshengListResponse response) {
            if (response != null && this.newsItem != null) {
                StyleCardBean styleCardBean = this.newsItem.getStyleCardBean();
                // An item without a style card is skipped, and no view update is sent for it.
                if (styleCardBean != null) {
                    styleCardBean.setMinshengBeans(response.getList());
                    this.presenter.view.updateStyleCardData(this.newsItem.getId());
                }
            }
        }
    }
