/*
 * Delivers the merged banner and news-list results to the presenter's view, with no follow-up
 * requests. The banner is pushed first and only when showBanner was set at construction. The list
 * result is passed as it is, even when null. A failed merge logs the error and gives the view an
 * empty NewsContentResult.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterPlainMergeDataObserver implements Observer<NewsFragmentPresenter.NewsMergeData> {
        public final NewsFragmentPresenter presenter;
        public final boolean showBanner;

        public NewsFragmentPresenterPlainMergeDataObserver(NewsFragmentPresenter newsFragmentPresenter, boolean showBanner) {
            this.presenter = newsFragmentPresenter;
            this.showBanner = showBanner;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onNext(NewsFragmentPresenter.NewsMergeData newsMergeData) {
            if (this.showBanner) {
                this.presenter.view.handleBannerResult(newsMergeData.otherResult);
            }
            this.presenter.view.handleNewsListResult(newsMergeData.listResult);
        }

        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            this.presenter.view.handleNewsListResult(new NewsContentResult());
        }
    }
