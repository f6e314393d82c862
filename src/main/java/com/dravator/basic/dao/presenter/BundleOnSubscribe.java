/*
 * Emits the bundle given at construction to each subscriber through onNext. It never calls
 * onComplete or onError, so the stream stays open after that single item.
 */
package com.dravator.basic.dao.presenter;

import android.os.Bundle;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class BundleOnSubscribe implements ObservableOnSubscribe<Bundle> {

    public final Bundle bundle;

    public BundleOnSubscribe(Bundle bundle){
        this.bundle = bundle;
    }

    @Override
    public void subscribe(ObservableEmitter<Bundle> emitter) {
        int replayType = BasePresenter.PresenterReplayInterface.defaultType;
        emitter.onNext(bundle);
    }
}
