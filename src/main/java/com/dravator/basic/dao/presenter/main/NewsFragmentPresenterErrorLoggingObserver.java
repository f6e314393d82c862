/*
 * Logs the message of a stream error through Logger. Subscription and completion do nothing.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterErrorLoggingObserver implements Observer<NewsContentResult> {

        NewsFragmentPresenterErrorLoggingObserver() {
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable throwable) {
            // getMessage can return null, and in that case null is what gets passed to Logger.
            Logger.error(throwable.getMessage());
        }

        public void onNext(NewsContentResult result) {
            throw null;
        }
    }
