/*
 * Handles the auto-login URL request while leaving the view untouched: onSuccess only checks the
 * action and handleError does nothing, so the view receives neither results nor error codes.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AutoLoginUrlLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.AutoLoginUrlWrapper;

public class AutoLoginUrlPresenter extends BasePresenter<AutoLoginUrlWrapper.View> implements AutoLoginUrlWrapper.Presenter {
    public AutoLoginUrlPresenter(Context context, AutoLoginUrlWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        //获取自动登录URL成功时不做处理
        if (AutoLoginUrlLogic.class.getName().equals(action)) {
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        //获取自动登录URL请求，不处理返回的错误码
    }
}
