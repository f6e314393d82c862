package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of SGYHomeMergeData. Subscribe and complete events do nothing, and onError prints the
 * stack trace first.
 */
class MainNewsFragmentPresenter$4 implements Observer<SGYHomeMergeData> {
    MainNewsFragmentPresenter$4() {
    }

    public void onSubscribe(Disposable d) {
    }

    public void onNext(SGYHomeMergeData homeMergeData) {
        throw null;
    }

    public void onError(Throwable e) {
        e.printStackTrace();
        throw null;
    }

    public void onComplete() {
    }
}
