package com.dravator.basic.common.http.action.orderqueue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Holds the empty Task type and an observer that only throws; it has no queue logic of its own.
 */
public class AsyncOrderActionQueue {
    public static class Task{
    }

    /**
     * Every callback raises a NullPointerException, whichever signal arrives first.
     */
    static class ThrowingObserver implements Observer<Object> {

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
}
