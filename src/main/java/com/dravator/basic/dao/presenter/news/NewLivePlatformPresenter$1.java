package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Feeds live-list pages from requestNewAppointSave to the view. A failure is reported as
 * handleLiveResult(null), so the view must accept null.
 */
class NewLivePlatformPresenter$1 implements Observer<NewsLiveContentResult> {

  
    public final NewLivePlatformPresenter presenter;

    public NewLivePlatformPresenter$1(NewLivePlatformPresenter presenter) {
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
