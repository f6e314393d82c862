/*
 * Drives the phone binding and phone change flow. Results from five logic classes are matched by
 * class name and handed to the view as typed responses, while every error goes to the view
 * unchanged. Binding, changing, sending a code and checking whether accounts need merging each
 * have their own view handler.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.BindPhoneLogic;
import com.dravator.basic.dao.logic.user.ChangePhoneLogic;
import com.dravator.basic.dao.logic.user.RequestIsNeedMergeLogic;
import com.dravator.basic.dao.logic.user.SendChangePhoneCodeLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

public class BindOrModifyPhonePresenter extends BasePresenter<BindOrModifyPhoneWrapper.View> implements BindOrModifyPhoneWrapper.Presenter {
    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // The else-if chain runs at most one handler: the first matching name wins, and unknown
        // actions are dropped.
        if(BindPhoneLogic.class.getName().equals(action)){
            view.handleBindPhoneResult((BindPhoneResult)response);
        }else if(ChangePhoneLogic.class.getName().equals(action)){
            view.handleModifyPhoneResult((CommonResponse)response);
        }else if(SendCodeLogic.class.getName().equals(action) || SendChangePhoneCodeLogic.class.getName().equals(action)){
            view.handleSendCodeResult((CommonResponse)response);
        }else if(RequestIsNeedMergeLogic.class.getName().equals(action)){
            view.handleIsNeedMergeResult((IsNeedMergeResult)response);
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
