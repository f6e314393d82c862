/*
 * Reports a successful authorization URL request to the view as onWxBindRequested and passes
 * failures to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.AuthorityUrlLogic;
import com.dravator.basic.dao.model.response.user.AuthorityUrlResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PayBindWxWrapper;

public class PayBindWxPresenter extends BasePresenter<PayBindWxWrapper.View> implements PayBindWxWrapper.Presenter {
    public PayBindWxPresenter(Context context, PayBindWxWrapper.View view) {
        super(context, view);
    }

    /**
     * The name is compared with equalsIgnoreCase, unlike the exact match in the other presenters,
     * so a logicName that differs only in letter case still matches. The AuthorityUrlResponse is
     * cast but not passed on, so the view receives no URL from here.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (AuthorityUrlLogic.class.getName().equalsIgnoreCase(logicName)) {
            AuthorityUrlResponse response1 = (AuthorityUrlResponse) response;
            view.onWxBindRequested();
        }
    }


    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }

}
