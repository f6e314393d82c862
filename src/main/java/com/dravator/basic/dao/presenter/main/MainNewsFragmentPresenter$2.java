package com.dravator.basic.dao.presenter.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of HomeMergeData. Subscribe and complete events are ignored, and onError prints the
 * stack trace first.
 */
class MainNewsFragmentPresenter$2 implements Observer<MainNewsFragmentPresenter.HomeMergeData> {
    MainNewsFragmentPresenter$2() {
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(MainNewsFragmentPresenter.HomeMergeData homeMergeData) {
        throw null;
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        throw null;
    }

    public void onComplete() {
    }
}
