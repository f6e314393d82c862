package com.dravator.basic.common.http.action.orderqueue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Every callback raises a NullPointerException, whichever signal arrives first.
 */
class AsyncOrderActionQueue$1 implements Observer<Object> {

    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(Throwable e) {
        throw null;
    }

    @Override
    public final void onNext(Object o) {
        throw null;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        throw null;
    }
}
