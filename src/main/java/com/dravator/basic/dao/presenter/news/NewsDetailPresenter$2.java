package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.DGReporterResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for loadAuthorReporters. It keeps the presenter only to reach its view.
 */
class NewsDetailPresenter$2 implements Observer<DGReporterResponse> {

    public final NewsDetailPresenter presenter;

    public NewsDetailPresenter$2(NewsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(DGReporterResponse response) {
        // A null or unsuccessful response is dropped, so the view hears about reporters only on
        // success.
        if (response != null && response.isSuccess()) {
            presenter.view.handleReporter(response.getData());
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Failures are only printed. The view gets no error callback from this path.
        e.printStackTrace();
    }

    @Override
    public final void onComplete() {

    }
}
