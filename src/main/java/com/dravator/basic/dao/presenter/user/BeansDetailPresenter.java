/*
 * Passes account-detail list results to the view as a typed AccountDetailListResponse and forwards
 * every error to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AccountDetailListLogic;
import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.BeansDetailWrapper;

public class BeansDetailPresenter extends BasePresenter<BeansDetailWrapper.View> implements BeansDetailWrapper.Presenter {
    public BeansDetailPresenter(Context context, BeansDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // Only AccountDetailListLogic results reach the view. The cast on the next line relies on
        // that logic returning AccountDetailListResponse; otherwise a ClassCastException is
        // thrown.
        if(AccountDetailListLogic.class.getName().equals(action)){
            view.handleBeansDetail((AccountDetailListResponse)response);
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
