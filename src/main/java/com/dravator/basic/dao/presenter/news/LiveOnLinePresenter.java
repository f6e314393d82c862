/*
 * Presents report lists for an online live screen. Results keyed by RequestReportListLogic go to
 * the view after a page-number check, and errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestReportListLogic;
import com.dravator.basic.dao.model.params.live.ReportParams;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveOnlineWrapper;

public class LiveOnLinePresenter extends BasePresenter<LiveOnlineWrapper.View> implements LiveOnlineWrapper.Presenter {

    public LiveOnLinePresenter(Context mContext, LiveOnlineWrapper.View view) {
        super(mContext, view);
    }

    @Override
    public void handleError(boolean isShowErrorToast, String logicName, int errorCode, String msg) {
        view.handleError(isShowErrorToast, logicName, errorCode, msg);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse result, Parcelable params) {
        if (RequestReportListLogic.class.getName().equals(logicName)) {
            LiveReportListResult response = (LiveReportListResult)result;
            ReportParams params1 = (ReportParams)params;
            // A page number of zero or less in the response counts as unset and is replaced by the
            // requested one. A response with 0 and ReportParams pageNum 2 becomes 2, while a
            // response that already says 4 keeps 4. Both casts assume ReportParams and
            // LiveReportListResult.
            if (response.getPageNum() <= 0) {
                response.setPageNum(params1.getPageNum());
            }
            view.handleLiveReportList(response);
        }
    }
}
