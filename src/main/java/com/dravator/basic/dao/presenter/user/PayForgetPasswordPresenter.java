/*
 * Routes the results of sending an auth code and of the payment validation code request to the
 * view, and passes failures to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.MediaSendAuthCodeLogic;
import com.dravator.basic.dao.logic.user.PayValidationCodeLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PayForgetPasswordWrapper;

public class PayForgetPasswordPresenter extends BasePresenter<PayForgetPasswordWrapper.View> implements PayForgetPasswordWrapper.Presenter {
    public PayForgetPasswordPresenter(Context context, PayForgetPasswordWrapper.View view) {
        super(context, view);
    }

    /**
     * The auth-code result is passed to the view as a CommonResponse. The validation result is
     * cast but only triggers onPasswordResetSuccess, so its content is not checked here. Unknown
     * or null names match nothing, because TextUtils.equals handles null.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (TextUtils.equals(logicName, MediaSendAuthCodeLogic.class.getName())) {
            view.handleSendAuthCode((CommonResponse) response);
        } else if (TextUtils.equals(logicName, PayValidationCodeLogic.class.getName())) {
            CommonResponse response1 = (CommonResponse) response;
            view.onPasswordResetSuccess();
        }
    }


    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }

}
