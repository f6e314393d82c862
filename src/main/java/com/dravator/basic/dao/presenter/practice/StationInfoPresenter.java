/*
 * Routes the results of two station requests to the view. A RequestStationInfoLogic success calls
 * showStationExtra, and a RequestStationsInfoLogic success calls showStationInfo. handleError
 * forwards every failure unchanged, and both callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestStationInfoLogic;
import com.dravator.basic.dao.logic.practice.RequestStationsInfoLogic;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationInfoResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.StationInfoWrapper;

/**
 * 实践站详情
 */

public class StationInfoPresenter  extends BasePresenter<StationInfoWrapper.View> implements StationInfoWrapper.Presenter  {
    public StationInfoPresenter(Context context, StationInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // The two class names differ by one letter, so both branches compare full names exactly. A
        // null or other name runs neither branch.
        if (RequestStationInfoLogic.class.getName().equals(requestName)) {
            StationInfoResponse response = (StationInfoResponse) result;
            view.showStationExtra();
        }else if (RequestStationsInfoLogic.class.getName().equals(requestName)) {
            // The second request returns a StationBean, not a StationInfoResponse. Swapping the
            // casts would throw ClassCastException.
            StationBean bean = (StationBean) result;
            view.showStationInfo();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
