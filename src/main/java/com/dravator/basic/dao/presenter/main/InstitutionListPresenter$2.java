package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for requestOrganList. It keeps the presenter so it can reach the view.
 */
class InstitutionListPresenter$2 implements Observer<SearchBaseListResponse<OrganBean>> {
    public final InstitutionListPresenter presenter;

    public InstitutionListPresenter$2(final InstitutionListPresenter presenter) {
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
    public void onNext(SearchBaseListResponse<OrganBean> response) {
        // The view is always answered. A null response, a failed status or missing data all become
        // handleOrganListResult(null), so the view must accept null.
        if (response != null && response.isSuccess() && response.getData() != null) {
            this.presenter.view.handleOrganListResult(response.getData().getList());
        } else {
            this.presenter.view.handleOrganListResult(null);
        }

    }

    /**
     * onError
     *
     * @param e e
     */
    @Override
    public void onError(Throwable e) {
        // Failures reach handleError as code 500 with an empty url and the throwable's message,
        // which may be null.
        this.presenter.view.handleError(false, "", 500, e.getMessage());
    }

    /**
     * onComplete
     */
    @Override
    public void onComplete() {

    }
}
