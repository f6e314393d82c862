/*
 * Passes the outcome of a media application, and of a change to that application, back to the view
 * as a CommonResponse, choosing the callback from the request tag. Errors go to the view's
 * handleError with their arguments untouched.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.ApplyMediaLogic;
import com.dravator.basic.dao.logic.subscribe.ModifyApplyMediaLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.RegisterMediaWrapper;

public class RegisterMediaPresenter extends BasePresenter<RegisterMediaWrapper.View> implements RegisterMediaWrapper.Presenter {

    public RegisterMediaPresenter(Context context, RegisterMediaWrapper.View view) {
        super(context, view);
    }

    /**
     * Apply and modify results both arrive as CommonResponse, so only the tag separates
     * handleApplyMedia from handleChangeMedia. Any other tag is ignored.
     */
    @Override
    public final void onSuccess(String requestCode, BaseResponse result, Parcelable originalData) {
        if (TextUtils.equals(requestCode, ApplyMediaLogic.class.getName())) {
            view.handleApplyMedia((CommonResponse)result);
        } else if (TextUtils.equals(requestCode, ModifyApplyMediaLogic.class.getName())){
            view.handleChangeMedia((CommonResponse) result);
        }
    }

    @Override
    public final void handleError(boolean isError, String errorCode, int httpCode, String msg) {
        view.handleError(isError, errorCode, httpCode, msg);
    }

}
