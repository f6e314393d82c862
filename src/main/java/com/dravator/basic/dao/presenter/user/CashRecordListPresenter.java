/*
 * Tells the view that cash records are ready once a CashRecordListLogic request succeeds, and
 * forwards all errors to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRecordListLogic;
import com.dravator.basic.dao.model.response.user.CashRecordListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CashRecordWrapper;

public class CashRecordListPresenter extends BasePresenter<CashRecordWrapper.View> implements CashRecordWrapper.Presenter {

    public CashRecordListPresenter(Context context, CashRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // The match is case-sensitive on the full class name. The response is cast to
        // CashRecordListResponse before the view is told, so a different response type here would
        // throw.
        if(CashRecordListLogic.class.getName().equals(action)){
            CashRecordListResponse callback = (CashRecordListResponse) response;
            view.showCashRecords();
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
