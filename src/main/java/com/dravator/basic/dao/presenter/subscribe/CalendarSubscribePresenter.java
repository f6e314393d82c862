/*
 * Turns the results of subscribing to and unsubscribing from an activity calendar reminder into
 * two separate no-argument view callbacks. Each is picked by comparing the logic name with
 * SubscribeActivityLogic or UnSubscribeActivityLogic. Errors from either request go to the view's
 * handleError unchanged.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.SubscribeActivityLogic;
import com.dravator.basic.dao.logic.subscribe.UnSubscribeActivityLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.CalendarSubscribeWrapper;

/**
 * description ：日历提醒订阅,取消订阅
 * <p>
 */

public class CalendarSubscribePresenter extends BasePresenter<CalendarSubscribeWrapper.View> implements CalendarSubscribeWrapper.Presenter {

    public CalendarSubscribePresenter(Context context, CalendarSubscribeWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // Neither branch reads the response, so the view learns only which action succeeded. A
        // null or unmatched logic name makes no call, because TextUtils.equals returns false
        // rather than throwing.
        if (TextUtils.equals(logicName, SubscribeActivityLogic.class.getName())) {
            CommonResponse responseModel = (CommonResponse) response;
            view.handleCalendarSubscribed();
        } else if (TextUtils.equals(logicName, UnSubscribeActivityLogic.class.getName())) {
            CommonResponse responseModel = (CommonResponse) response;
            view.handleCalendarUnsubscribed();
        }
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
