package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.main.LeaderListResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requestLeaderList2.
 */
class LeaderListPresenter$2 implements Observer<LeaderListResult> {
    public final LeaderListPresenter presenter;

    public LeaderListPresenter$2(final LeaderListPresenter presenter) {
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
    public void onNext(LeaderListResult result) {
        // The page result goes to the view unchecked, so an empty page is the view's to handle.
        this.presenter.view.handleLeaderList(result);
    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        // The failure detail is dropped. The view gets code 0, a null url and the generic network
        // error text.
        this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
