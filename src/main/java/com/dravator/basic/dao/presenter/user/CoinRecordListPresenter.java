/*
 * Tells the view to show coin records when a CoinRecordListLogic request succeeds, and forwards
 * every error to the view.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CoinRecordListLogic;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;

public class CoinRecordListPresenter extends BasePresenter<CoinRecordWrapper.View> implements CoinRecordWrapper.Presenter {

    public CoinRecordListPresenter(Context context, CoinRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // The match is case-sensitive against the full class name. The response must be a
        // CoinRecordListResponse, or the cast on the next line throws ClassCastException.
        if (CoinRecordListLogic.class.getName().equals(action)) {
            CoinRecordListResponse callback = (CoinRecordListResponse) response;
            view.showCoinRecords();
            return;
        }
    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        // Failure details reach the view exactly as the request layer reports them.
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
