/*
 * Routes three kinds of replies for a DrawDetailWrapper.View: an account query, a draw-out call
 * and a pay password check. Each is matched by comparing the request id with that logic class's
 * name. Each match casts the result to its response type and then calls a view method that takes
 * no arguments, so the view gets no data from here. Errors are forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.DrawOutLogic;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper;

public class DrawDetailPresenter extends BasePresenter<DrawDetailWrapper.View> implements
        DrawDetailWrapper.Presenter {

    public DrawDetailPresenter(Context context,
            DrawDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable p2) {

        // Ids matching none of the three names are ignored.
        if (MyAccountLogic.class.getName().equals(requestId)) {
            AccountDetailResponse accountDetail = (AccountDetailResponse) result;
            this.view.showDrawStatus();
        } else if (DrawOutLogic.class.getName().equals(requestId)) {
            CommonResponse drawOut = (CommonResponse) result;
            this.view.showDrawDetail();
        }else if (PayValidationPasswordLogic.class.getName().equals(requestId)) {
            PaySettingPasswordResponse validation = (PaySettingPasswordResponse) result;
            this.view.showDrawRecord();
        }

    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
