/*
 * Delivers the integral rule reply, matched by the IntegralRuleLogic class name, to an
 * IntegralRuleWrapper.View through handleIntegral as an IntegralRuleResponse. Errors are forwarded
 * unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.IntegralRuleLogic;
import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralRuleWrapper;

public class IntegralRulePresenter extends BasePresenter<IntegralRuleWrapper.View> implements IntegralRuleWrapper.Presenter {

    public IntegralRulePresenter(Context context, IntegralRuleWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable bindValue) {
        // Only this one id is handled, and other replies pass without effect.
        if (TextUtils.equals(requestId, IntegralRuleLogic.class.getName())) {
            view.handleIntegral((IntegralRuleResponse) result);
        }

    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
