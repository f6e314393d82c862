/*
 * Observes a stream of mini-program results but holds no presenter or view reference, so it keeps
 * no state and needs only its no-argument constructor before subscribing.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterMiniProgramLogObserver implements Observer<MiniProgramBeanResult> {
        NewsFragmentPresenterMiniProgramLogObserver() {
        }

        /**
         * The disposable is not kept, so this observer cannot cancel its own subscription.
         */
        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        /**
         * Errors are only printed. Nothing reaches a view, and this observer holds no presenter.
         */
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        public void onNext(MiniProgramBeanResult miniProgramBeanResult) {
            throw null;
        }
    }
