/*
 * Relays the outcome of a report submission to a live-report view. A successful AddinformLogic
 * task passes its CommonResponse to the view, and any error is forwarded as is.
 */
package com.dravator.basic.dao.presenter.allive;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.allive.AddinformLogic;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveReportWrapper;

public class ALLiveReportPresenter extends BasePresenter<ALLiveReportWrapper.View>
        implements ALLiveReportWrapper.Presenter {

    public ALLiveReportPresenter(Context context, ALLiveReportWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String taskName, BaseResponse baseResponse, Parcelable addition) {
        if (AddinformLogic.class.getName().equalsIgnoreCase(taskName)) {
            // If this task delivered any other response type, the cast would raise
            // ClassCastException before handlePostReportInfo runs.
            CommonResponse response = (CommonResponse) baseResponse;
            view.handlePostReportInfo(response);
        }
    }

    @Override
    public final void handleError(boolean notFound, String taskName, int code, String message) {
        view.handleError(notFound,taskName,code, message);
    }

}
