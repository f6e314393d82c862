/*
 * Handles two requests for the coin reward screen. The reward list result makes the view show its
 * rules, and the present list result makes it show the reward result. Matching is by exact logic
 * class name, and errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CoinRewardListLogic;
import com.dravator.basic.dao.logic.user.PresentListLogic;
import com.dravator.basic.dao.model.response.user.CoinRewardListResponse;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CoinRewardWrapper;

public class CoinRewardListPresenter extends BasePresenter<CoinRewardWrapper.View> implements CoinRewardWrapper.Presenter {
    public CoinRewardListPresenter(Context context, CoinRewardWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // Each branch returns after calling the view, so one response triggers at most one of the
        // two view methods.
        if (CoinRewardListLogic.class.getName().equals(action)) {
            CoinRewardListResponse callback = (CoinRewardListResponse) response;
            view.showCoinRewardRules();
            return;
        }
        if (PresentListLogic.class.getName().equals(action)) {
            PresentListResponse callback = (PresentListResponse) response;
            view.showCoinRewardResult();
            return;
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        // Errors for both requests arrive through this one method.
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
