/*
 * Handles password retrieval by reacting to two logic results, sending a verification code and
 * retrieving the password. Both results are typed as CommonResponse, and errors are forwarded to
 * the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;

public class SetPassPresenter extends BasePresenter<SetPassWrapper.View> implements SetPassWrapper.Presenter{

    public SetPassPresenter(Context context, SetPassWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String flag, BaseResponse result, Parcelable id){
        // Both branches cast to CommonResponse, so the flag alone decides whether
        // handleSendCodeResult or handleRetrievePwd runs. TextUtils.equals lets a null flag fall
        // through without calling either.
        if(TextUtils.equals(SendCodeLogic.class.getName(),flag)){
            view.handleSendCodeResult((CommonResponse) result);
            return;
        }
        if(TextUtils.equals(RetrievePwdLogic.class.getName(),flag)){
            view.handleRetrievePwd((CommonResponse) result);
        }
    }
    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage){
        view.handleError(logicFailed,flag,statusCode,errorMessage);
    }
}
