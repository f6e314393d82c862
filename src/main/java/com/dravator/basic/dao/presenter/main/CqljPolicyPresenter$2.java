package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CqljPolicyPresenter$2 implements Observer<SearchBaseListResponse<InstitutionBean>> {
    public final CqljPolicyPresenter presenter;

    public CqljPolicyPresenter$2(CqljPolicyPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSubscribe(Disposable disposable) {
    }

    /**
     * Only a successful response that carries data reaches handleLabel. A null, failed or
     * data-less response is dropped and the view gets no call.
     */
    public void onNext(SearchBaseListResponse<InstitutionBean> response) {
        if ((response != null) && (response.isSuccess()) && (response.getData() != null)) {
            ((CqljPolicyWrapper.View) this.presenter.view).handleLabel(response.getData().getList());
        }
    }

    /**
     * A transport error reaches the view with an empty tag, code 500 and the throwable's message,
     * which may be null.
     */
    public void onError(Throwable e) {
        ((CqljPolicyWrapper.View) this.presenter.view).handleError(false, "", 500, e.getMessage());
    }

    public void onComplete() {
    }
}
