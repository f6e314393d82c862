/*
 * Sends the results of finished activity-detail requests to the view. onSuccess compares the
 * request name with the full class names of the details and sign-up request classes, and calls
 * showActionInfo or showActionExtra on the view to match. handleError passes every failure
 * straight to the view. Both callbacks are final, so a subclass cannot change this routing.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestActionDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestSignUpActionLogic;
import com.dravator.basic.dao.model.response.practice.ActionResultResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionDetailsWrapper;

/**
 * 活动详情
 */

public class ActionDetailsPresenter extends BasePresenter<ActionDetailsWrapper.View> implements ActionDetailsWrapper.Presenter  {
    public ActionDetailsPresenter(Context context, ActionDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        //获取活动详情
        if (RequestActionDetailsLogic.class.getName().equals(requestName)) {
            // If the result is not an ActionResultResponse, this cast throws ClassCastException
            // before the view is touched.
            ActionResultResponse response = (ActionResultResponse) result;
            view.showActionInfo();
        }
        //报名
        else if (RequestSignUpActionLogic.class.getName().equals(requestName)) {
            CommonResponse response = (CommonResponse) result;
            view.showActionExtra();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
