/*
 * Passes frequent mini program results to the presenter's view. On error the view gets a new,
 * empty MiniProgramBeanResult through the same method, so it treats a failure like an empty
 * result.
 */
package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class NewsFragmentPresenterFrequentMiniProgramObserver implements Observer<MiniProgramBeanResult> {
    public final NewsFragmentPresenter presenter;

    public final void onSubscribe(Disposable disposable) {
    }

    public NewsFragmentPresenterFrequentMiniProgramObserver(NewsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public final void onNext(MiniProgramBeanResult miniProgramBeanResult) {
        // The view is used without a null check, so it must be set while this request can still
        // emit.
        this.presenter.view.handleFrequentMiniProgramServicesResult(miniProgramBeanResult);
    }

    public final void onError(Throwable e) {
        this.presenter.view.handleFrequentMiniProgramServicesResult(new MiniProgramBeanResult());
    }

    public final void onComplete() {
    }
}
