/*
 * Signals reward-cash success to the view after a CashRewardListLogic request completes, and
 * passes errors to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRewardListLogic;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;

public class CashRewardListPresenter extends BasePresenter<RewardCashWrapper.View> implements RewardCashWrapper.Presenter {
    public CashRewardListPresenter(Context context, RewardCashWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // Any action other than the exact CashRewardListLogic class name, including a null action,
        // leaves the view untouched.
        if(CashRewardListLogic.class.getName().equals(action)){
            CashRewardListResponse callback = (CashRewardListResponse)response;
            view.onRewardCashSuccess();
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        // Error forwarding covers every action, not only the reward list request.
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
