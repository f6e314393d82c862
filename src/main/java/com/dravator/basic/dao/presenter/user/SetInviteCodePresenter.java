/*
 * Handles setting an invite code. A result whose flag equals the SetInviteCodeLogic class name is
 * cast to CommonResponse and given to the view. Every error is forwarded to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.SetInviteCodeLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.SetInviteCodeWrapper;

public class SetInviteCodePresenter extends BasePresenter<SetInviteCodeWrapper.View> implements SetInviteCodeWrapper.Presenter{

    public SetInviteCodePresenter(Context context, SetInviteCodeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String flag, BaseResponse result, Parcelable id){
        // Any other flag, including null, is ignored without error.
        if(SetInviteCodeLogic.class.getName().equals(flag)){
            view.handleSetInviteCodeResult((CommonResponse)result);
        }
    }
    @Override
    public void handleError(boolean logicFailed, String flag, int statusCode, String errorMessage){
        view.handleError(logicFailed,flag,statusCode,errorMessage);
    }
}
