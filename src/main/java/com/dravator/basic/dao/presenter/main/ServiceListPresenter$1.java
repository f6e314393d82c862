package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.user.AppServiceResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class ServiceListPresenter$1 implements Observer<AppServiceResult> {

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(AppServiceResult appServiceResult) {
        throw null;
    }

    @Override
    public final void onError(Throwable e) {
        throw null;
    }

    @Override
    public final void onComplete() {
    }
}
