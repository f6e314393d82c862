/*
 * Delivers the personal integral reply, matched by the PersonalIntegralLogic class name, to an
 * IntegralDetailActivityWrapper.View as a PersonalIntegralResponse, and forwards errors unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.PersonalIntegralLogic;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailActivityWrapper;

public class IntegralDetailActivityPresenter extends BasePresenter<IntegralDetailActivityWrapper.View> implements
        IntegralDetailActivityWrapper.Presenter {
    public IntegralDetailActivityPresenter(Context context, IntegralDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String requestId, BaseResponse result, Parcelable bindValue) {
        // TextUtils.equals treats two nulls as equal, but the class name is never null, so a null
        // requestId matches nothing.
        if (TextUtils.equals(requestId, PersonalIntegralLogic.class.getName())) {
            view.handlePersonalIntegral((PersonalIntegralResponse) result);
        }
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
