package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requestNewAppointList. On error the view receives handleLiveResult(null), so null
 * there means the request failed.
 */
class NewLivePlatformPresenter$2 implements Observer<NewsLiveContentResult> {

  
    public final NewLivePlatformPresenter presenter;

    public NewLivePlatformPresenter$2(NewLivePlatformPresenter presenter) {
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
