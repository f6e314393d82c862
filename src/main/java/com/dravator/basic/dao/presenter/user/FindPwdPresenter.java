/*
 * Gives a FindPwdWrapper.View three replies, each a CommonResponse: the retrieve-password call, a
 * general send-code call and the forgot-password send-code call. onSuccess picks the view handler
 * by which logic class name the request id equals. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.SendForgotPwdCodeLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;

public class FindPwdPresenter extends BasePresenter<FindPwdWrapper.View> implements
        FindPwdWrapper.Presenter {

    public FindPwdPresenter(Context context,
            FindPwdWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable p2) {
        // Each reply has its own handler, so the view can tell which of the three calls finished.
        // An id matching none of them is ignored.
        if (RetrievePwdLogic.class.getName().equals(requestId)) {
            this.view.handleRetrieveResult((CommonResponse) result);
        } else if (SendCodeLogic.class.getName().equals(requestId)) {
            this.view.handleSendCodeResult((CommonResponse) result);
        } else if (SendForgotPwdCodeLogic.class.getName().equals(requestId)) {
            this.view.handleSendForgotPwdCodeResult((CommonResponse) result);
        }
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
