package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requestNewAppointCancel. Unlike $1 to $3, an error is only printed and the view
 * receives no call.
 */
class NewLivePlatformPresenter$5 implements Observer<NewsLiveContentResult> {

  
    public final NewLivePlatformPresenter presenter;

    public NewLivePlatformPresenter$5(NewLivePlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(NewsLiveContentResult result) {
        (presenter.view).handleLiveResult(result);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
