/*
 * Reacts to a successful activity-list response by telling the view to show its choices, and
 * forwards errors to the view.
 */
package com.dravator.basic.dao.presenter.material;

import android.content.Context;

import com.dravator.basic.common.base.BaseResponse2;
import com.dravator.basic.dao.logic.material.GetActivityListLogic;
import com.dravator.basic.dao.model.response.material.ActivityListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.material.ActivityChooseWrapper;

public class ActivityChoosePresenter extends BasePresenter<ActivityChooseWrapper.View> implements ActivityChooseWrapper.Presenter {


    public ActivityChoosePresenter(Context context, ActivityChooseWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccessResponse2(String tag, BaseResponse2 response) {
        // Responses are told apart by tag, which must equal the full class name of
        // GetActivityListLogic. Other tags are ignored, and a response under this tag must be an
        // ActivityListResponse or the cast throws ClassCastException.
        if (GetActivityListLogic.class.getName().equals(tag)) {
            ActivityListResponse activityListResponse = (ActivityListResponse) response;
            view.showActivityChoices();
        }
    }

    @Override
    public void handleError(boolean isRetry, String tag, int errorCode, String msg) {
        view.handleError(isRetry, tag, errorCode, msg);
    }
}
