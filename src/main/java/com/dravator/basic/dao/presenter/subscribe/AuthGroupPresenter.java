/*
 * Fetches media authorization groups for the view: a success whose logic name equals
 * AuthGroupLogic's class name is cast to AuthGroupListBean and passed to handleGetGroup, other
 * logic names are ignored, and errors go to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.subscribe.AuthGroupLogic;
import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthGroupWrapper;

/**
 * 获取媒体权限
 */

public class AuthGroupPresenter extends BasePresenter<AuthGroupWrapper.View> implements AuthGroupWrapper.Presenter {

    public AuthGroupPresenter(Context context, AuthGroupWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // The cast assumes this logic always returns an AuthGroupListBean; any other type would
        // throw ClassCastException.
        if (AuthGroupLogic.class.getName().equals(logicName)) {
            view.handleGetGroup((AuthGroupListBean) response);
        }
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
