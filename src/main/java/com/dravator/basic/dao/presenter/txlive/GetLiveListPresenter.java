/*
 * Routes the result of a live-list request to its screen. The base presenter calls onSuccess with
 * the name of the logic class that served the request, and only a match on GetLiveListLogic
 * reaches the view. Every error is passed straight on to the view.
 */
package com.dravator.basic.dao.presenter.txlive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.txlive.GetLiveListLogic;
import com.dravator.basic.dao.model.response.txlive.TxLiveListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.txlive.GetLiveListWrapper;

public class GetLiveListPresenter extends BasePresenter<GetLiveListWrapper.View> implements GetLiveListWrapper.Presenter {
    public GetLiveListPresenter(Context context, GetLiveListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String action, BaseResponse response, Parcelable params) {
        // equalsIgnoreCase lets a differently cased class name still match. Any other action falls
        // through with no effect.
        if (GetLiveListLogic.class.getName().equalsIgnoreCase(action)) {
            TxLiveListResponse callback = (TxLiveListResponse) response;
            view.showLiveList();
            return;
        }

    }

    @Override
    public final void handleError(boolean isFailure, String action, int err_code, String err_msg) {
        view.handleError(isFailure, action, err_code, err_msg);
    }
}
