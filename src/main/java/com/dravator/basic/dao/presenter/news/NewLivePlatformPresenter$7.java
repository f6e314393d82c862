package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Merged result of requestNewAppointDetail. An error is only printed, and the view gets no
 * handleLiveMergeResult call.
 */
class NewLivePlatformPresenter$7 implements Observer<NewsLiveMergeData2> {

  
    public final NewLivePlatformPresenter presenter;

    public NewLivePlatformPresenter$7(NewLivePlatformPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {

        e.printStackTrace();
    }

    @Override
    public void onNext(NewsLiveMergeData2 result) {
        (presenter.view).handleLiveMergeResult(result);

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }
}
