/*
 * Requests days-task data for an IntegralDaysTaskWrapper.View and delivers it. requestDaysTask
 * sends a request for RequestIntegralDaysTaskLogic with no parameters. The reply comes back
 * through onSuccess, matched by that class name, as an IntegralDaysTaskResponse. Errors are
 * forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.integral.RequestIntegralDaysTaskLogic;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;

public class IntegralDaysTaskPresenter extends BasePresenter<IntegralDaysTaskWrapper.View> implements IntegralDaysTaskWrapper.Presenter {

    public IntegralDaysTaskPresenter(Context context, IntegralDaysTaskWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestDaysTask() {
        // No params object is built, so onSuccess does not rely on its bind value.
        sendEmptyRequest(RequestIntegralDaysTaskLogic.class);
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable bindValue) {
        // Any other request id falls through without reaching the view.
        if (TextUtils.equals(requestId, RequestIntegralDaysTaskLogic.class.getName())) {
            this.view.handleIntegralDaysTaskResponse((IntegralDaysTaskResponse) result);
        }
    }
}
