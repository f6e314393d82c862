package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.response.news.NewsNRRPraiseData;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the type 501 praise path. Success and failure both end in showNewsPraiseResult with
 * the praised id. A null result means failure, so the view must accept null.
 */
class BaseNewsListFragmentPresenter$3
        implements Observer<NewsNRRPraiseData> {
    public final BaseNewsListFragmentPresenter presenter;
    public final NewsAddPraiseParams params;

    public BaseNewsListFragmentPresenter$3(BaseNewsListFragmentPresenter presenter, NewsAddPraiseParams params) {
        this.presenter = presenter;
        this.params = params;
    }

    public void onSubscribe(Disposable disposable) {
    }

    public void onNext(NewsNRRPraiseData praiseData) {
        // The view may already be detached when the response arrives; the result is dropped then.
        if (this.presenter.view != null) {
            ((BaseNewsListFragmentWrapper.View) this.presenter.view).showNewsPraiseResult(praiseData, this.params.getId());
        }
    }

    public void onError(Throwable e) {
        if (this.presenter.view != null) {
            ((BaseNewsListFragmentWrapper.View) this.presenter.view).showNewsPraiseResult(null, this.params.getId());
        }
    }

    public void onComplete() {
    }
}
