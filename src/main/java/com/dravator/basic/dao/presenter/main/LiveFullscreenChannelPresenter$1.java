package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.LiveChannelListResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer with no presenter attached; its result callbacks only throw.
 */
class LiveFullscreenChannelPresenter$1 implements Observer<LiveChannelListResult> {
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
     * @param liveChannelListResult liveChannelListResult
     */
    @Override
    public void onNext(LiveChannelListResult liveChannelListResult) {
        // throw null raises a NullPointerException, so onNext never returns normally for any item.
        throw null;
    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        // This likewise raises a NullPointerException inside onError, in place of the original
        // error.
        throw null;
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
