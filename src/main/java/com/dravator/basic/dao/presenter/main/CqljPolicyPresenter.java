/*
 * Loads paged policy lists filtered by a label, plus a fixed list of institutions, and passes both
 * to the view. Each request goes through Retrofit on the io scheduler, is observed on the main
 * thread and is composed with RxUtils.bindViewLifecycle(view). Two static observers turn the
 * responses into view calls. Each policy response produces either a list or an error. Institution
 * results reach the view only when the response is successful and carries data.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.params.main.InstitutionParams;
import com.dravator.basic.dao.model.params.news.CqljPolicyParams;
import com.dravator.basic.dao.model.response.news.CqljPolicyBean;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.CqljPolicyWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CqljPolicyPresenter extends BasePresenter<CqljPolicyWrapper.View> implements CqljPolicyWrapper.Presenter {

    public CqljPolicyPresenter(Context context, CqljPolicyWrapper.View view) {
        super(context, view);
    }

    /**
     * pageNum is passed through as given, while the page size is fixed at 20 for every page.
     */
    public final void loadPolicyByLabel(int pageNum, String label) {
        CqljPolicyParams params = new CqljPolicyParams();
        params.setLabelId(label);
        params.setPageNum(pageNum);
        params.setPageSize(20);
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .getPolicyByLabel(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindViewLifecycle(view))
                .subscribe(new PolicyListObserver(this));
    }

    /**
     * Only page 1 of 20 institutions of type 4 is requested, so institutions beyond the first 20
     * are never loaded. Results go to handleLabel through InstitutionLabelObserver.
     */
    public final void loadInstitutions() {
        InstitutionParams params = new InstitutionParams();
        params.setPageNum(1);
        params.setPageSize(20);
        params.setType(4);
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .getInstitutions(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindViewLifecycle(view))
                .subscribe(new InstitutionLabelObserver(this));
    }

    @Override
    public final void handleError(boolean showNetworkError, String errorTag, int errorCode, String errorMsg) {
        view.handleError(showNetworkError, errorTag, errorCode, errorMsg);
    }

    static class PolicyListObserver
            implements Observer<SearchBaseListResponse<CqljPolicyBean>> {
        public final CqljPolicyPresenter presenter;

        public PolicyListObserver(CqljPolicyPresenter presenter) {
            this.presenter = presenter;
        }

        public void onSubscribe(Disposable disposable) {
        }

        /**
         * There are four outcomes. A null response shows the generic network error string, and an
         * unsuccessful one shows the server's msg. A successful response without data calls
         * handleList(null), and any other response passes on the data's list.
         */
        public void onNext(SearchBaseListResponse<CqljPolicyBean> response) {
            if (response == null) {
                this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
            } else if (!response.isSuccess()) {
                this.presenter.view.handleError(false, null, 0, response.msg);
            } else if (response.getData() == null) {
                this.presenter.view.handleList(null);
            } else {
                this.presenter.view.handleList(response.getData().getList());
            }
        }

        /**
         * Transport errors use the same generic string, null tag and code 0 as a null response, so
         * the view cannot tell the two apart.
         */
        public void onError(Throwable e) {
            this.presenter.view.handleError(false, null, 0, this.presenter.context.getString(R.string.network_request_error));
        }

        public void onComplete() {
        }
    }

    /**
     * Result handler for loadInstitutions; unlike PolicyListObserver it reports nothing for a bad
     * response.
     */
    static class InstitutionLabelObserver implements Observer<SearchBaseListResponse<InstitutionBean>> {
        public final CqljPolicyPresenter presenter;

        public InstitutionLabelObserver(CqljPolicyPresenter presenter) {
            this.presenter = presenter;
        }

        public void onSubscribe(Disposable disposable) {
        }

        public void onNext(SearchBaseListResponse<InstitutionBean> response) {
            // A null, unsuccessful or data-less response is dropped with no view call, so the
            // label list simply stays unchanged.
            if ((response != null) && (response.isSuccess()) && (response.getData() != null)) {
                this.presenter.view.handleLabel(response.getData().getList());
            }
        }

        public void onError(Throwable e) {
            // Errors are reported with an empty tag, the fixed code 500 and the exception's own
            // message, which may be null.
            this.presenter.view.handleError(false, "", 500, e.getMessage());
        }

        public void onComplete() {
        }
    }
}
