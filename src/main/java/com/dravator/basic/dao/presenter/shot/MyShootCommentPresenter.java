/*
 * Routes results of the current user's shot comment list to the view: onSuccess passes a response
 * to handleComment only when the logic name equals RequestMyShotCommentListLogic's full class
 * name, and every error goes straight to the view's handleError.
 */
package com.dravator.basic.dao.presenter.shot;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.shot.RequestMyShotCommentListLogic;
import com.dravator.basic.dao.model.response.shot.CommentResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.shot.ShotCommentListWrapper;

public class MyShootCommentPresenter extends BasePresenter<ShotCommentListWrapper.View> implements ShotCommentListWrapper.Presenter {

    public MyShootCommentPresenter(Context context, ShotCommentListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parcelable) {
        // Any other logic name is ignored, and the cast assumes this logic always yields a
        // CommentResponse.
        if (RequestMyShotCommentListLogic.class.getName().equals(logicName)) {
            view.handleComment((CommentResponse) response);
        }
    }

    @Override
    public void handleError(boolean success, String url, int errorCode, String errorMsg) {
        view.handleError(success, url, errorCode, errorMsg);
    }

}
