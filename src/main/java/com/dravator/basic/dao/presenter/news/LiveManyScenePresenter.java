package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveReportListLogic;
import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveManySceneWrapper;

/**
 * Forwards results keyed by RequestLiveReportListLogic to the view as LiveReportListResult, and
 * passes errors straight through. It declares no request method of its own.
 */
public class LiveManyScenePresenter extends BasePresenter<LiveManySceneWrapper.View> implements LiveManySceneWrapper.Presenter {

    public LiveManyScenePresenter(Context mContext, LiveManySceneWrapper.View view) {
        super(mContext, view);
    }

    @Override
    public void handleError(boolean isShowErrorToast, String logicName, int errorCode, String msg) {
        view.handleError(isShowErrorToast, logicName, errorCode, msg);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse result, Parcelable params) {
        // The logic name is compared with the full class name. Results for any other logic are
        // ignored, and the cast assumes a LiveReportListResult.
        if (RequestLiveReportListLogic.class.getName().equals(logicName)) {
            LiveReportListResult response = (LiveReportListResult)result;
            view.handleLiveReportList(response);
        }
    }
}
