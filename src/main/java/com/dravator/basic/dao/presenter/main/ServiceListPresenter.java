/*
 * Requests a service list, and a service list without children, through the base presenter's
 * sendRequest, keyed by logic class. On success, onSuccess compares the logic name with each class
 * name and casts the data to the matching result type before handing it to the view. Any other
 * name is ignored. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.RequestAppServiceLogic;
import com.dravator.basic.dao.logic.user.RequestServiceNoChildLogic;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter {

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadServiceList(ServiceParams params) {
        // The result returns in onSuccess under RequestAppServiceLogic's name and is cast to
        // AppServiceResult.
        sendRequest(params, RequestAppServiceLogic.class);
    }

    @Override
    public final void loadServiceNoChild(ServiceNoChildParams params) {
        // The result returns in onSuccess under RequestServiceNoChildLogic's name and is cast to
        // ServiceNoChildResult.
        sendRequest(params, RequestServiceNoChildLogic.class);
    }

    @Override
    public final void onSuccess(String strLogicName, BaseResponse data, Parcelable requestData) {
        // equals is case-sensitive, so the name must match the class name exactly, unlike the
        // equalsIgnoreCase checks in SearchNewsFragmentPresenter.
        if (RequestAppServiceLogic.class.getName().equals(strLogicName)) {
            view.handleServiceListResult((AppServiceResult) data);
        } else if (RequestServiceNoChildLogic.class.getName().equals(strLogicName)) {
            view.handleServiceNoChildResult((ServiceNoChildResult) data);
        }
    }

    @Override
    public final void handleError(boolean showDialog, String strLogicName, int errorCode, String errorMsg) {
        view.handleError(showDialog, strLogicName, errorCode, errorMsg);
    }

    static class AppServiceObserver implements Observer<AppServiceResult> {

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(AppServiceResult appServiceResult) {
            throw null;
        }

        @Override
        public final void onError(Throwable e) {
            throw null;
        }

        @Override
        public final void onComplete() {
        }
    }
}
