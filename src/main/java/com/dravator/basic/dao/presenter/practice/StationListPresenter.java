/*
 * Dispatches three station-list requests to the view: the full list, a lookup by id and a search.
 * onSuccess checks the request name against each request class name in order and calls
 * showStationList, showStationPage or showStationMore. handleError forwards every failure
 * unchanged. Both callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.practice.RequestSearchStationsLogic;
import com.dravator.basic.dao.logic.practice.RequestStationByIdLogic;
import com.dravator.basic.dao.logic.practice.RequestStationListLogic;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

public class StationListPresenter  extends BasePresenter<StationListWrapper.View> implements StationListWrapper.Presenter  {


    public StationListPresenter(Context context, StationListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // The list and the by-id lookup both produce a StationListResponse. Only the request name
        // tells them apart, so the name, not the result type, decides between showStationList and
        // showStationPage.
        if (RequestStationListLogic.class.getName().equals(requestName)) {
            StationListResponse response = (StationListResponse) result;
            view.showStationList();
        }else if (RequestStationByIdLogic.class.getName().equals(requestName)) {
            StationListResponse response = (StationListResponse) result;
            view.showStationPage();
        }else if (RequestSearchStationsLogic.class.getName().equals(requestName)) {
            // Search results come as a SearchResponse. Any other type throws ClassCastException
            // here. A name matching none of the three classes, or null, leaves the view untouched.
            SearchResponse response = (SearchResponse) result;
            view.showStationMore();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
