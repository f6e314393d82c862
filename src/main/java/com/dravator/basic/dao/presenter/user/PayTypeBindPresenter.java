/*
 * Routes auth-code, payment-type setting and bind-status results to the view, and passes failures
 * to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.BindWxStatusLogic;
import com.dravator.basic.dao.logic.user.MediaPaySetLogic;
import com.dravator.basic.dao.model.response.user.BindWxStatusResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PayTypeBindWrapper;

public class PayTypeBindPresenter extends BasePresenter<PayTypeBindWrapper.View> implements PayTypeBindWrapper.Presenter {
    public PayTypeBindPresenter(Context context, PayTypeBindWrapper.View view) {
        super(context, view);
    }

    /**
     * Only the auth-code branch passes its response on; the other two cast and drop theirs, so the
     * view learns only that the request succeeded. A BindWxStatusLogic success calls
     * onPayTypeUnbindSuccess regardless of the status the BindWxStatusResponse holds.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (TextUtils.equals(logicName, MediaSendAuthCodeLogic.class.getName())) {
            view.handleSendAuthCode((CommonResponse) response);
        } else if (TextUtils.equals(logicName, MediaPaySetLogic.class.getName())) {
            CommonResponse response1 = (CommonResponse) response;
            view.onPayTypeBindSuccess();
        } else if (TextUtils.equals(logicName, BindWxStatusLogic.class.getName())) {
            BindWxStatusResponse response1 = (BindWxStatusResponse) response;
            view.onPayTypeUnbindSuccess();
        }
    }


    /**
     * There is no branching on logicName here: every failure, from any of the three logics,
     * reaches view.handleError with isLogic, the code and the message intact.
     */
    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }
}
