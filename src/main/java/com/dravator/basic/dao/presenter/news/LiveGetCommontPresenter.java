/*
 * Loads pages of live comments. requestLiveComments hands its params to sendRequest with
 * RequestLiveCommentListLogic, and the matching result arrives in onSuccess along with the params
 * that were sent. Errors go to the view unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestLiveCommentListLogic;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;

public class LiveGetCommontPresenter extends BasePresenter<LiveGetCommentWrapper.View> implements LiveGetCommentWrapper.Presenter {

    public LiveGetCommontPresenter(Context mContext, LiveGetCommentWrapper.View view) {
        super(mContext, view);
    }

    @Override
    public void requestLiveComments(LiveCommentListParams params) {
        sendRequest(params, RequestLiveCommentListLogic.class);
    }

    @Override
    public void handleError(boolean isShowErrorToast, String logicName, int errorCode, String msg) {
        view.handleError(isShowErrorToast, logicName, errorCode, msg);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse result, Parcelable params) {
        if (RequestLiveCommentListLogic.class.getName().equals(logicName)) {
            // The response is stamped with the page number from the request params, so the view
            // knows which page it got. For example, params with pageNum 3 yield a result whose
            // pageNum is 3. Both casts assume this logic pairs LiveCommentListParams with a
            // LiveCommentListResult.
            LiveCommentListParams listParams = (LiveCommentListParams) params;
            LiveCommentListResult response = (LiveCommentListResult) result;
            response.setPageNum(listParams.getPageNum());
            view.handleCommentList(response);
        }
    }
}
