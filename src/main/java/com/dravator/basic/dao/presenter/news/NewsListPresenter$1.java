package com.dravator.basic.dao.presenter.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for loadBaseNewsList. Each result goes to the same view callback as the sendRequest
 * path, so the view cannot tell them apart.
 */
class NewsListPresenter$1 implements Observer<NewsContentResult> {

    public final NewsListPresenter presenter;

    public NewsListPresenter$1(NewsListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onNext(NewsContentResult newsContentResult) {
        presenter.view.handleNewsListResponse(newsContentResult);

    }

    /**
     * Errors, including those after retries run out, end here without reaching the view.
     */
    @Override
    public final void onError(Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
