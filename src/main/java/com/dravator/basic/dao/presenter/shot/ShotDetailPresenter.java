/*
 * Drives a shot detail screen by sending four kinds of request, each through sendRequest with its
 * own logic class, and routing each success back by comparing the logic name with those class
 * names. Detail, comment list and add-comment results each reach their own view method, cast to
 * the type that logic is expected to return. A read-count result is cast but not passed on, and
 * every error goes to the view's handleError unchanged.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddReadCountLogic;
import com.dravator.basic.dao.logic.shot.RequestAddShotCommentLogic;
import com.dravator.basic.dao.logic.shot.RequestShotCommentListLogic;
import com.dravator.basic.dao.logic.shot.RequestShotDetailsLogic;
import com.dravator.basic.dao.model.params.news.AddReadCountParams;
import com.dravator.basic.dao.model.params.shot.AddShotCommentParams;
import com.dravator.basic.dao.model.params.shot.ShotCommentListParams;
import com.dravator.basic.dao.model.params.shot.ShotDetailsParams;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotDetailWrapper;

public class ShotDetailPresenter extends BasePresenter<ShotDetailWrapper.View> implements ShotDetailWrapper.Presenter {

    public ShotDetailPresenter(Context context, ShotDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestShotDetail(ShotDetailsParams detailsParams) {
        // The logic class passed here decides which onSuccess branch later receives the result.
        sendRequest(detailsParams, RequestShotDetailsLogic.class);
    }

    @Override
    public void requestAddComment(AddShotCommentParams paams) {
        // The add-comment result reaches handleAddComment as a CommonResponse, and nothing here
        // reloads the comment list, so showing the new comment needs a separate requestCommentList
        // call.
        sendRequest(paams, RequestAddShotCommentLogic.class);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        // At most one branch runs, and a logic name that matches none of them is dropped without
        // any view call.
        if (RequestShotDetailsLogic.class.getName().equals(logicName)) {
            view.handleShotDetail((ShotBean) response);
        } else if (RequestShotCommentListLogic.class.getName().equals(logicName)) {
            view.handleComment((CommentResponse) response);
        } else if (RequestAddShotCommentLogic.class.getName().equals(logicName)) {
            view.handleAddComment((CommonResponse) response);
        } else if (AddReadCountLogic.class.getName().equals(logicName)) {
            CommonResponse responseModel = (CommonResponse) response;
        }
    }

    @Override
    public void requestCommentList(ShotCommentListParams params) {
        sendRequest(params, RequestShotCommentListLogic.class);
    }

    @Override
    public void requestAddReadCount(AddReadCountParams addReadCountParams) {
        sendRequest(addReadCountParams,AddReadCountLogic.class);
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
