/*
 * Passes a channel list result from an RxJava stream to the presenter's view through
 * handleChannelListByCode. A failed request sends a new, empty ChannelListResult through that same
 * method, so the view handles both outcomes in one place.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

    class NewsFragmentPresenterChannelListObserver implements Observer<ChannelListResult> {
        public final NewsFragmentPresenter presenter;

        public NewsFragmentPresenterChannelListObserver(NewsFragmentPresenter newsFragmentPresenter) {
            this.presenter = newsFragmentPresenter;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onComplete() {
        }

        public void onError(Throwable throwable) {
            throwable.printStackTrace();
            // Both onError and onNext skip the view call when the presenter holds no view, so a
            // result that arrives without a view is dropped.
            if (this.presenter.view != null) {
                this.presenter.view.handleChannelListByCode(new ChannelListResult());
            }
        }

        public void onNext(ChannelListResult channelListResult) {
            if (this.presenter.view != null) {
                this.presenter.view.handleChannelListByCode(channelListResult);
            }
        }
    }
