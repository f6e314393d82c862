/*
 * Routes the results of activity-show requests to the view: the detail load and the praise and
 * un-praise actions. onSuccess checks the request name against three request class names in turn
 * and calls one view method for the first match. handleError forwards every failure unchanged.
 * Both callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestActionShowDetailsLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowPraiseLogic;
import com.dravator.basic.dao.logic.practice.RequestActionShowUnPraiseLogic;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowDetailsWrapper;

/**
 * 活动秀详情
 */

public class ActionShowDetailsPresenter extends BasePresenter<ActionShowDetailsWrapper.View> implements ActionShowDetailsWrapper.Presenter  {
    public ActionShowDetailsPresenter(Context context, ActionShowDetailsWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        //获取活动秀详情
        if (RequestActionShowDetailsLogic.class.getName().equals(requestName)) {
            // The detail response is cast to ActionShowBean. Any other response type throws
            // ClassCastException here.
            ActionShowBean bean = (ActionShowBean) result;
            view.showActionShowDetails();
        }
        //点赞
        else if (RequestActionShowPraiseLogic.class.getName().equals(requestName)) {
            // Praise and un-praise both expect a CommonResponse, so the request name alone decides
            // whether showActionShowInfo or showActionShowComments runs.
            CommonResponse response = (CommonResponse) result;
            view.showActionShowInfo();
        }
        //取消点赞
        else if (RequestActionShowUnPraiseLogic.class.getName().equals(requestName)) {
            CommonResponse response = (CommonResponse) result;
            view.showActionShowComments();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
