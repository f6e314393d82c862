/*
 * Subscriber for advert responses that ignores emitted values and completion and only prints the
 * stack trace of an error.
 */
package com.dravator.basic.dao.utils;

import com.dravator.basic.dao.model.response.advert.AdvertResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AdvertManagerObserver implements Observer<AdvertResponse> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(AdvertResponse advertResponse) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
