/*
 * Fetches the media services the user may access: onSuccess casts a MediaServiceLogic result to
 * MediaServiceListResponse and passes it to handleGetMediaService, ignores any other logic name,
 * and forwards errors to the view unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.MediaServiceLogic;
import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthPermissionWrapper;

/**
 * 获取媒体权限
 */

public class AuthPermissionPresenter extends BasePresenter<AuthPermissionWrapper.View> implements AuthPermissionWrapper.Presenter {

    public AuthPermissionPresenter(Context context, AuthPermissionWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // The response is handed over without checking its success flag or contents, so the view
        // must cope with an empty or failed body itself.
        if (MediaServiceLogic.class.getName().equals(logicName)) {
            view.handleGetMediaService((MediaServiceListResponse) response);
        }
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }


}
