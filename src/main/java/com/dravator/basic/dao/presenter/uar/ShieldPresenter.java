/*
 * Reacts to a successful label-list request by refreshing the shield state on the view, and passes
 * every error through unchanged.
 */
package com.dravator.basic.dao.presenter.uar;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.uar.RequestLabelListLogic;
import com.dravator.basic.dao.model.response.uar.GetLabelListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.uar.ShieldWrapper;

public class ShieldPresenter extends BasePresenter<ShieldWrapper.View> implements ShieldWrapper.Presenter {

    public ShieldPresenter(Context context, ShieldWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // This uses case-sensitive equals, unlike the txlive presenters, so the action must be the
        // exact class name; a null action simply fails the check.
        if(RequestLabelListLogic.class.getName().equals(action)){
            GetLabelListResponse callback = (GetLabelListResponse) response;
            view.showShieldState();
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
