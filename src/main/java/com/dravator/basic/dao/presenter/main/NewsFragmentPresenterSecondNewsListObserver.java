/*
 * Hands the result of a news list request to the presenter's view through handleNewsListResult. On
 * each onNext or onError the view gets a NewsContentResult: the reply itself when it reports
 * success, otherwise an empty one.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterSecondNewsListObserver implements Observer<NewsContentResult> {
        public final NewsFragmentPresenter presenter;

        public NewsFragmentPresenterSecondNewsListObserver(NewsFragmentPresenter newsFragmentPresenter) {
            this.presenter = newsFragmentPresenter;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onNext(NewsContentResult result) {
            // A null reply and one whose isSuccess is false are handled the same way, so the view
            // cannot tell them apart.
            if (result == null || !result.isSuccess()) {
                this.presenter.view.handleNewsListResult(new NewsContentResult());
                return;
            }
            this.presenter.view.handleNewsListResult(result);
        }

        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            // The error is printed and replaced by an empty result, so the view still gets a
            // callback after a failed request.
            this.presenter.view.handleNewsListResult(new NewsContentResult());
        }
    }
