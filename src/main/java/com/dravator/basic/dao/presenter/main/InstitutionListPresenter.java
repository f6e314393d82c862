/*
 * Fetches institution and organ lists from MainService and hands each result to the view on the
 * main thread. Each request method creates the service from the shared RetrofitManager, sends the
 * params' getMapNotNull map, and runs the call on the io scheduler. It then subscribes a static
 * nested observer that holds the presenter and reaches the view through its view field. The two
 * observers treat unusable responses differently, while both turn any thrown error into a
 * view.handleError call with fixed values.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.model.others.InstitutionBean;
import com.dravator.basic.dao.model.others.OrganBean;
import com.dravator.basic.dao.model.params.main.InstitutionParams;
import com.dravator.basic.dao.model.params.main.OrganParams;
import com.dravator.basic.dao.model.response.search.SearchBaseListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.wrapper.main.InstitutionListWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InstitutionListPresenter extends BasePresenter<InstitutionListWrapper.View> implements InstitutionListWrapper.Presenter {

    public InstitutionListPresenter(Context context, InstitutionListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        // Forwards the error unchanged, so the view alone decides how an error reported to the
        // presenter is shown.
        view.handleError(isMyUrl, url, code, msg);
    }

    /**
     * Results reach the view through InstitutionListObserver. A failed or empty response calls
     * nothing on the view, unlike requestOrganList.
     */
    public void requestInstitutionList(InstitutionParams params) {
        // observeOn comes after subscribeOn so the network call runs off the main thread while
        // onNext and onError run on it, where the view may be touched.
        RetrofitManager.getInstance()
                .retrofit
                .create(MainService.class)
                .getInstitutions(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InstitutionListObserver(this));
    }

    /**
     * Results go through OrganListObserver, which always calls the view. It passes null
     * when the response fails or carries no data.
     */
    public void requestOrganList(OrganParams params) {
        RetrofitManager.getInstance()
                .retrofit
                .create(MainService.class)
                .getOrgans(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrganListObserver(this));
    }

    /**
     * Static, so it keeps no hidden reference to an outer instance; the presenter is passed in and
     * its view is read at each callback.
     */
    static class InstitutionListObserver implements Observer<SearchBaseListResponse<InstitutionBean>> {
        public final InstitutionListPresenter presenter;

        public InstitutionListObserver(final InstitutionListPresenter presenter) {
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
            if (response != null && response.isSuccess()) {
                // Only getData is checked, not getList, so the list handed to the view may itself
                // be null.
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
            // Any error delivered here becomes isMyUrl false, an empty url and code 500 with the
            // throwable's message, which may be null.
            this.presenter.view.handleError(false, "", 500, e.getMessage());
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }

    /**
     * Same shape as InstitutionListObserver, but typed for OrganBean responses.
     */
    static class OrganListObserver implements Observer<SearchBaseListResponse<OrganBean>> {
        public final InstitutionListPresenter presenter;

        public OrganListObserver(final InstitutionListPresenter presenter) {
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
            // One combined check, for example a response whose isSuccess is false or whose data is
            // null takes the else branch, so the view must accept a null list.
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
            // Errors are mapped exactly as in InstitutionListObserver: false, empty url, code 500
            // and the throwable's message.
            this.presenter.view.handleError(false, "", 500, e.getMessage());
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }
}
