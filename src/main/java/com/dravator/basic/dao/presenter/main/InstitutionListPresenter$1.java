package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requestInstitutionList. It keeps the presenter so it can reach the view.
 */
class InstitutionListPresenter$1 implements Observer<SearchBaseListResponse<InstitutionBean>> {
    public final InstitutionListPresenter presenter;

    public InstitutionListPresenter$1(final InstitutionListPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * onSubscribe
     *
     * @param d Disposable
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    /**
     * onNext
     *
     * @param response response
     */
    @Override
    public void onNext(SearchBaseListResponse<InstitutionBean> response) {
        // A null, unsuccessful or data-less response is dropped silently, so the view gets neither
        // a list nor an error.
        if (response != null && response.isSuccess()) {
            if (response.getData() != null) {
                this.presenter.view.handleInstitutionListResult(response.getData().getList());
            }
        }

    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        // Every stream failure is reported as code 500, with an empty url and isMyUrl false,
        // whatever the cause.
        this.presenter.view.handleError(false, "", 500, e.getMessage());
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
