package com.dravator.basic.dao.utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * No-op consumer passed to doOnSubscribe in RxUtils$1.
 */
class RxUtils$1$2 implements Consumer<Disposable> {
    @Override
    public final void accept(Disposable disposable) {
    }

    public RxUtils$1$2() {
    }
}
