/*
 * Turns the reply of GetQaIndexListLogic into a call to view.showRankList, which takes no
 * argument, and forwards errors to the view unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetQaIndexListLogic;
import com.dravator.basic.dao.model.response.politics.GetQaIndexListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticRankListWrapper;

public class PoliticRankListPresenter extends BasePresenter<PoliticRankListWrapper.View> implements PoliticRankListWrapper.Presenter {


    public PoliticRankListPresenter(Context context, PoliticRankListWrapper.View view) {
        super(context, view);
    }


    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // Only this logic's full class name is matched; any other log, including null, is ignored.
        if (GetQaIndexListLogic.class.getName().equals(log)) {
            // The cast throws ClassCastException if the reply is not a GetQaIndexListResponse, and
            // showRankList is then not reached.
            GetQaIndexListResponse qaIndexListResponse = (GetQaIndexListResponse) result;
            view.showRankList();
        }
    }


    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }

}
