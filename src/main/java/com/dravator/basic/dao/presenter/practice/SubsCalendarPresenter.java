/*
 * Routes the results of five calendar-related requests to the view: adding and editing a
 * reservation, the permission lookup, reserved dates and reservation history. onSuccess compares
 * the request name with each request class name and calls exactly one view method for the first
 * match. handleError forwards every failure unchanged. Both callbacks are final.
 */
package com.dravator.basic.dao.presenter.practice;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.practice.RequestAddReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestEditReservationLogic;
import com.dravator.basic.dao.logic.practice.RequestMyPermissionLogic;
import com.dravator.basic.dao.logic.practice.RequestMySubsDateLogic;
import com.dravator.basic.dao.logic.practice.RequestMySubsHistoryLogic;
import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.model.response.practice.MySubsDateResponse;
import com.dravator.basic.dao.model.response.practice.MySubsHistoryResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.practice.SubsCalendarWrapper;

/**
 * 我的日历
 */

public class SubsCalendarPresenter  extends BasePresenter<SubsCalendarWrapper.View> implements SubsCalendarWrapper.Presenter  {
    public SubsCalendarPresenter(Context context, SubsCalendarWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String requestName, BaseResponse result, Parcelable extraInfo) {
        // Add and edit both return a CommonResponse, so only the request name tells them apart.
        // Add goes to showCalendarStatus, and edit goes to showCalendarEvents.
        if (RequestAddReservationLogic.class.getName().equals(requestName)) {
            CommonResponse response = (CommonResponse) result;
            view.showCalendarStatus();
        } else if (RequestMyPermissionLogic.class.getName().equals(requestName)) {
            MyInstituteResponse response = (MyInstituteResponse) result;
            view.showCalendarDay();
        } else if (RequestMySubsDateLogic.class.getName().equals(requestName)) {
            // The dates result must be a MySubsDateResponse and the history result a
            // MySubsHistoryResponse, or the cast throws ClassCastException. A null or unlisted
            // name runs no branch.
            MySubsDateResponse response = (MySubsDateResponse) result;
            view.showCalendar();
        } else if (RequestMySubsHistoryLogic.class.getName().equals(requestName)) {
            MySubsHistoryResponse response = (MySubsHistoryResponse) result;
            view.showCalendarSubscription();
        }
        else if (RequestEditReservationLogic.class.getName().equals(requestName)) {
            CommonResponse response = (CommonResponse) result;
            view.showCalendarEvents();
        }
    }


    @Override
    public final void handleError(boolean neterror, String requestName, int errorCode, String errorMsg) {
        view.handleError(neterror, requestName, errorCode, errorMsg);
    }
}
