package com.dravator.basic.core.platform;

import com.dravator.basic.dao.model.response.user.O2oTokenResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AutoLoginUtils$5 implements Observer<O2oTokenResponse> {

    public final AutoLoginUtils.OnTokenListener onTokenListener;

    public AutoLoginUtils$5(AutoLoginUtils.OnTokenListener onTokenListener) {
        this.onTokenListener = onTokenListener;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(O2oTokenResponse o2oTokenResponse) {
        // Called only with a response. Errors end in the empty onError, so the listener never
        // learns of a failure.
        onTokenListener.onToken(o2oTokenResponse);
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }
}
