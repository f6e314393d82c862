/*
 * Routes the results of setting and validating a payment password to the view, and passes failures
 * to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PaySettingPasswordLogic;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PaySettingPasswordWrapper;

public class PaySettingPasswordPresenter extends BasePresenter<PaySettingPasswordWrapper.View> implements PaySettingPasswordWrapper.Presenter {
    public PaySettingPasswordPresenter(Context context, PaySettingPasswordWrapper.View view) {
        super(context, view);
    }

    /**
     * Both logics return a PaySettingPasswordResponse, which is cast and dropped. A successful set
     * calls onPaySettingSuccess, while a successful validation calls onPasswordSetFailed. The
     * response body is read in neither case, so which callback runs depends only on which logic
     * finished.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (TextUtils.equals(PaySettingPasswordLogic.class.getName(), logicName)) {
            PaySettingPasswordResponse response1 = (PaySettingPasswordResponse) response;
            view.onPaySettingSuccess();
        } else if (TextUtils.equals(PayValidationPasswordLogic.class.getName(), logicName)) {
            PaySettingPasswordResponse response1 = (PaySettingPasswordResponse) response;
            view.onPasswordSetFailed();
        }
    }


    /**
     * The view gets the error code and message as received.
     */
    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }


}
