/*
 * Presenter for a live list screen. requestLiveList passes its params to the base class's
 * sendRequest together with RequestLiveListLogic. Results come back through onSuccess and errors
 * through handleError, and both are forwarded to the view. Results whose logic name does not match
 * are ignored.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveListLogic;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveFragmentWrapper;

public class LiveFragmentPresenter extends BasePresenter<LiveFragmentWrapper.View> implements LiveFragmentWrapper.Presenter {

    public LiveFragmentPresenter(Context mContext, LiveFragmentWrapper.View view) {
        super(mContext, view);
    }

    @Override
    public void requestLiveList(RequestLiveListParams params) {
        sendRequest(params, RequestLiveListLogic.class);
    }

    @Override
    public void handleError(boolean isShowErrorToast, String logicName, int errorCode, String msg) {
        view.handleError(isShowErrorToast, logicName, errorCode, msg);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse result, Parcelable params) {
        // The logic name is compared with the full class name. The cast relies on this logic
        // always producing a NewsLiveListResult.
        if (RequestLiveListLogic.class.getName().equals(logicName)) {
            NewsLiveListResult response = (NewsLiveListResult)result;
            view.handleLiveNewsList(response);
        }
    }
}
