package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.wrapper.news.STNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the booking response. The row's position and type come back to the view unchanged.
 */
class STNewsListFragmentPresenter$2 implements Observer<DoAdvanceNewResult> {
    public final STNewsListFragmentPresenter presenter;
    public final int position;
    public final int type;

    public STNewsListFragmentPresenter$2(STNewsListFragmentPresenter presenter, int i, int i2) {
        this.presenter = presenter;
        this.position = i;
        this.type = i2;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(DoAdvanceNewResult doAdvanceNewResult) {
        // Only status 200 reaches the view. Other statuses and errors change nothing in the UI.
        if (doAdvanceNewResult.status == 200) {
            ((STNewsListFragmentWrapper.View) presenter.view).handleDoAdvance(position, type);
        }
    }

    @Override
    public final void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {
    }
}
