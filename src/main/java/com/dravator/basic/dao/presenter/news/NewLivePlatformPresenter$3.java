package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Result of requestNewAppointSearch. A failure reaches the view as handleLiveResult(null), so null
 * there means the search failed.
 */
class NewLivePlatformPresenter$3 implements Observer<NewsLiveContentResult> {

  
    public final NewLivePlatformPresenter presenter;

    public NewLivePlatformPresenter$3(NewLivePlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        (presenter.view).handleLiveResult(null);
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
