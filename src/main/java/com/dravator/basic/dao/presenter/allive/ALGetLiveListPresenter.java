/*
 * Dispatches task results for a live-list screen. A finished live-list query becomes a list
 * refresh, and a can-live check becomes a view call that carries its response. Errors from any
 * task go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.CanLiveLogic;
import com.dravator.basic.dao.logic.allive.GetLiveListLogic;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALGetLiveListWrapper;

public class ALGetLiveListPresenter extends BasePresenter<ALGetLiveListWrapper.View> implements ALGetLiveListWrapper.Presenter{

    public ALGetLiveListPresenter(Context context, ALGetLiveListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse response, Parcelable addition) {
        if (GetLiveListLogic.class.getName().equalsIgnoreCase(taskName)) {
           ALLiveListResponse response1 = (ALLiveListResponse) response;
            view.showLiveList();
            // Returning here skips the can-live check below once the live-list task has matched.
            return;
        }
        if (CanLiveLogic.class.getName().equalsIgnoreCase(taskName)) {
            // If a task with this name delivered something other than a CommonResponse, this cast
            // would throw ClassCastException before the view is called.
            CommonResponse response1 = (CommonResponse) response;
            view.handleCanLive(response1);
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }
}
