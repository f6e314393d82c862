package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for getLiveChannelList.
 */
class LiveFullscreenChannelPresenter$2 implements Observer<NewsLiveContentResult> {
    public final LiveFullscreenChannelPresenter presenter;

    public LiveFullscreenChannelPresenter$2(final LiveFullscreenChannelPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * onSubscribe
     *
     * @param d Disposable
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * onNext
     *
     * @param newsLiveContentResult newsLiveContentResult
     */
    @Override
    public void onNext(NewsLiveContentResult newsLiveContentResult) {
        // Success and failure use different view methods, and results go to handleChannelListById.
        this.presenter.view.handleChannelListById(newsLiveContentResult);
    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        // Errors bypass handleError. The view gets handleChannelList(null) and must treat null as
        // a failure.
        this.presenter.view.handleChannelList(null);
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
