/*
 * Routes account detail, payment setting and account query results to the view by the name of the
 * logic that produced them; failures pass through to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.logic.user.PaySetLogic;
import com.dravator.basic.dao.logic.user.QueryMyAccountLogic;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;

public class MyAccountPresenter extends BasePresenter<MyAccountWrapper.View> implements MyAccountWrapper.Presenter {
    public MyAccountPresenter(Context context, MyAccountWrapper.View view) {
        super(context, view);
    }

    /**
     * Each branch casts the response to the type its logic returns and hands it to the matching
     * view method. A logicName that matches no branch, including null, is ignored because equals
     * is called on the constant.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (MyAccountLogic.class.getName().equals(logicName)) {
            // Another response type throws ClassCastException.
            AccountDetailResponse response1 = (AccountDetailResponse) response;
            view.handleMyAccount(response1);
        } else if (PaySetLogic.class.getName().equals(logicName)) {
            // Same cast rule: PaySetLogic's response must be a PaySetResponse.
            PaySetResponse response1 = (PaySetResponse) response;
            view.handlePaySet(response1);
        } else if (QueryMyAccountLogic.class.getName().equals(logicName)) {
            // Like the other branches, the query branch hands its response to the view.
            view.handleQueryMyAccount((MyAccountResponse) response);
        }
    }


    /**
     * Errors are not filtered by logic name here; the view gets isLogic and logicName to tell them
     * apart.
     */
    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }

}
