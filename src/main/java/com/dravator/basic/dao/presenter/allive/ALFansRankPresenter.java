/*
 * Routes the results of network tasks to a fans-rank view. onSuccess matches the finished task by
 * its logic class name and tells the view to refresh. handleError hands every failure straight to
 * the view.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.allive.QueryFansRankLogic;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALFansRankWrapper;

public class ALFansRankPresenter extends BasePresenter<ALFansRankWrapper.View> implements ALFansRankWrapper.Presenter{

    public ALFansRankPresenter(Context context, ALFansRankWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse baseResponse, Parcelable addition) {

        // Task names are compared case-insensitively with the fully qualified class name. Calling
        // equalsIgnoreCase on the constant means a null taskName simply matches nothing instead of
        // throwing.
        if (QueryFansRankLogic.class.getName().equalsIgnoreCase(taskName)) {
            QueryFansRankResponse response = (QueryFansRankResponse) baseResponse;
            view.refreshFansRank();
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }
}
