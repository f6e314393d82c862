package com.dravator.basic.dao.presenter.main;

import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CqljPolicyPresenter$1
        implements Observer<SearchBaseListResponse<CqljPolicyBean>> {
    public final CqljPolicyPresenter presenter;

    public CqljPolicyPresenter$1(CqljPolicyPresenter presenter) {
        this.presenter = presenter;
    }

    public void onSubscribe(Disposable disposable) {
    }

    /**
     * A null response reports the network_request_error string, and a failed response reports the
     * server's msg. A success without data calls handleList(null), so the view must accept a null
     * list. The view is not null-checked here.
     */
    public void onNext(SearchBaseListResponse<CqljPolicyBean> response) {
        if (response == null) {
            ((CqljPolicyWrapper.View) this.presenter.view).handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
        } else if (!response.isSuccess()) {
            ((CqljPolicyWrapper.View) this.presenter.view).handleError(false, null, 0, response.msg);
        } else if (response.getData() == null) {
            ((CqljPolicyWrapper.View) this.presenter.view).handleList(null);
        } else {
            ((CqljPolicyWrapper.View) this.presenter.view).handleList(response.getData().getList());
        }
    }

    public void onError(Throwable e) {
        ((CqljPolicyWrapper.View) this.presenter.view).handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
    }

    public void onComplete() {
    }
}
