/*
 * Routes the results of the set-password and modify-password requests to the view, and passes any
 * request failure to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.ModifyPwdLogic;
import com.dravator.basic.dao.logic.user.SetPwdLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ModifyPwdWrappper;

public class ModifyPwdPresenter extends BasePresenter<ModifyPwdWrappper.View> implements ModifyPwdWrappper.Presenter {

    public ModifyPwdPresenter(Context context, ModifyPwdWrappper.View view) {
        super(context, view);
    }

    /**
     * The view callback is chosen by comparing logicName with each logic class's fully qualified
     * name. Because equals is called on the constant, a null or unknown name matches nothing and
     * is ignored. Both results are cast to CommonResponse.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (SetPwdLogic.class.getName().equals(logicName)) {
            view.handleSetPwd((CommonResponse) response);
        } else if (ModifyPwdLogic.class.getName().equals(logicName)) {
            view.handleModifyPwdResult((CommonResponse) response);
        }
    }


    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }

}
