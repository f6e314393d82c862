package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class LeaderHomePresenter$1 implements Observer<LeaderChannelListResult> {
    public final LeaderHomePresenter presenter;

    public LeaderHomePresenter$1(final LeaderHomePresenter presenter) {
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
     * @param result result
     */
    @Override
    public void onNext(LeaderChannelListResult result) {
        // The result is passed as is, with no check for an empty list, so the view must cope with
        // one.
        this.presenter.view.handleFirstLeaderChannel(result);

    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        // The throwable is discarded. The view gets code 0, a null url and a generic network error
        // string.
        this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
