/*
 * Loads the current user's question-and-answer list in pages. requestAnswerList builds
 * AnswerParams from the cached user id, page 1 and pageSize. onSuccess reads the page number back
 * from the returned parameter to choose between a refresh callback and a load-more callback, and
 * it updates counter as it does so.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.logic.subscribe.VAnswerListByUserLogic;
import com.dravator.basic.dao.model.params.subscribe.AnswerParams;
import com.dravator.basic.dao.model.response.subscribe.AnswerResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.AnswerWrapper;

/**
 * description ：问答
 * <p>
 */

public class AnswerPresenter extends BasePresenter<AnswerWrapper.View> implements AnswerWrapper.Presenter {

    public AnswerPresenter(Context context, AnswerWrapper.View view) {
        super(context, view);
    }


    /**
     *
     * 问答查询 支持刷新和加载更多
     */
    public void requestAnswerList() {
        // This always asks for page 1, so its result takes the refresh branch in onSuccess.
        AnswerParams answerParams = new AnswerParams(UserCache.getInstance().getUserId(),1,pageSize);
        sendRequest(answerParams, VAnswerListByUserLogic.class);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable parameter) {
        if (VAnswerListByUserLogic.class.getName().equals(logicName)) {
            AnswerParams params = (AnswerParams) parameter;
            // Page 1 resets counter to 2 and replaces the list, and any other page increments
            // counter and appends; page 1 followed by two later pages leaves counter at 4. The
            // cast assumes the parameter is the AnswerParams that was sent.
            if (params.getPageNum() == 1) {
                counter = 2;
                view.handleRefreshList(((AnswerResponse) response).getList());
            } else {
                counter++;
                view.handleLoadMoreList(((AnswerResponse) response).getList());
            }
        }
    }

    @Override
    public void handleError(boolean success, String logicName, int errorCode, String errorMsg) {
        view.handleError(success, logicName, errorCode, errorMsg);
    }
}
