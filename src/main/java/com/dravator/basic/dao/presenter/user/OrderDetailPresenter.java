/*
 * Turns cash record list and account detail results into two view signals, and passes failures to
 * the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRecordListLogic;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.CashRecordResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.OrderDetailWrapper;

public class OrderDetailPresenter extends BasePresenter<OrderDetailWrapper.View> implements OrderDetailWrapper.Presenter {
    public OrderDetailPresenter(Context context, OrderDetailWrapper.View view) {
        super(context, view);
    }

    /**
     * Both responses are cast and discarded, so the cast only enforces the type before
     * showOrderDetail or showOrderStatus runs; a logicName matching neither branch does nothing.
     * MyAccountLogic results land here on showOrderStatus, while MyAccountPresenter hands the same
     * response type to its view.
     */
    @Override
    public final void onSuccess(String logicName, BaseResponse response, Parcelable objResultParams) {
        if (CashRecordListLogic.class.getName().equals(logicName)) {
            CashRecordResponse response1 = (CashRecordResponse) response;
            view.showOrderDetail();
        } else if (MyAccountLogic.class.getName().equals(logicName)) {
            AccountDetailResponse response1 = (AccountDetailResponse) response;
            view.showOrderStatus();
        }
    }


    @Override
    public final void handleError(boolean isLogic, String logicName, int errorCode, String errorMessage) {
        view.handleError(isLogic, logicName, errorCode, errorMessage);
    }

}
