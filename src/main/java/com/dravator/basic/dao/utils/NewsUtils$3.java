package com.dravator.basic.dao.utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the praise count map to the callback. Errors are swallowed, so a failed request never
 * reaches the caller.
 */
class NewsUtils$3 implements Observer<HashMap<String, String>> {
    public final Function1<HashMap<String, String>, Unit> callback;

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(HashMap<String, String> praiseMap) {
        if (callback != null) {
            callback.invoke(praiseMap);
        }
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public NewsUtils$3(Function1<HashMap<String, String>, Unit> callback) {
        this.callback = callback;
    }
}
