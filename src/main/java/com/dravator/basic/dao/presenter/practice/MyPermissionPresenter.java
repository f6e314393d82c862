/*
 * Delivers the result of the permission request to the view's showPermissions, and forwards every
 * error to the view's handleError. The two callbacks are final, so subclasses keep this dispatch.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestMyPermissionLogic;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.MyPermissionWrapper;

/**
 * 获取我的权限
 */

public class MyPermissionPresenter  extends BasePresenter<MyPermissionWrapper.View> implements MyPermissionWrapper.Presenter  {
    public MyPermissionPresenter(Context context, MyPermissionWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // This branch runs only when the request name is the full name of
        // RequestMyPermissionLogic. Other names, or null, produce no view call.
        if (RequestMyPermissionLogic.class.getName().equals(requestName)) {
            // The result must be a MyInstituteResponse, or the cast throws ClassCastException.
            MyInstituteResponse response = (MyInstituteResponse) result;
            view.showPermissions();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
