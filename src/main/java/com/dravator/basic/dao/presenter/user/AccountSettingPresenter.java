/*
 * Delivers account-setting results to the view when the completed request came from
 * AccountSettingLogic, and forwards errors to the view as they arrive.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AccountSettingLogic;
import com.dravator.basic.dao.model.response.user.AccountSettingResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.AccountSettingWrapper;

public class AccountSettingPresenter extends BasePresenter<AccountSettingWrapper.View> implements AccountSettingWrapper.Presenter {
    public AccountSettingPresenter(Context context, AccountSettingWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // TextUtils.equals treats two nulls as equal and otherwise compares with String.equals, so
        // a null action never matches the non-null class name here.
        if(TextUtils.equals(AccountSettingLogic.class.getName(), action)){
            AccountSettingResponse callback = (AccountSettingResponse) response;
            view.showAccountSettings();
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        // Errors from any action, not only AccountSettingLogic, are forwarded here.
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
