/*
 * Fetches the list of authorization records under review and checks it before showing it: a result
 * for AuthInfoListLogic reaches handleReviewList only when it is marked successful and has a
 * non-null list. Otherwise it is turned into a view error. Request-level errors take the separate
 * handleError path.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuthInfoListLogic;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;

/**
 * description ：获取权变审查中信息列表
 * <p>
 */

public class AuthInfoPresenter extends BasePresenter<AuthInfoWrapper.View> implements AuthInfoWrapper.Presenter {

    public AuthInfoPresenter(Context context, AuthInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        if (TextUtils.equals(logicName, AuthInfoListLogic.class.getName())) {
            AuthInfoResponse responseModel = (AuthInfoResponse) response;
            // A success flag with a null list still counts as a failure, and that error passes
            // logicName in the url position, together with the response code and message.
            if (responseModel._success && responseModel.getList() != null) {
                view.handleReviewList(responseModel);
            } else {
                view.handleError(responseModel._success, logicName, response._responseCode, response._response);
            }
        }
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
