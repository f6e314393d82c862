/*
 * Requests a vote timestamp, which takes no parameters and goes through sendEmptyRequest, and vote
 * details. Both replies are handled in onLogicResponse rather than onSuccess, so the presenter
 * reads the response flags itself. Each reply ends in one of three ways: a logic failure, a
 * completed call whose status is not 200, or status 200, which is cast to the matching result type
 * and given to the view. Both kinds of error reach view.handleError, and isSysError tells them
 * apart.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.logic.news.RequestVoteTimeStampLogic;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;

public class VoteDetailPresenter extends BasePresenter<VoteDetailWrapper.View> implements VoteDetailWrapper.Presenter {

    public VoteDetailPresenter(Context context, VoteDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadVoteTimeStamp() {
        sendEmptyRequest(RequestVoteTimeStampLogic.class);
    }

    @Override
    public final void loadVoteDetail(VoteDetailParams params) {
        sendRequest(params, RequestVoteDetailLogic.class);
    }

    @Override
    public final void onLogicResponse(String log, MResponse mResult, Parcelable extra) {
        // Responses that are not a BaseResponse are dropped silently, because _success, status,
        // msg, _responseCode and _response are all read from BaseResponse.
        if (mResult instanceof BaseResponse) {
            BaseResponse result = (BaseResponse) mResult;
            if (RequestVoteDetailLogic.class.getName().equals(log)) {
                // 逻辑执行完成并且成功返回
                if (result._success) {
                    // Example: with _success true and status 200, the result is cast to
                    // VoteDetailResult. With status 404, the next branch calls handleError(true,
                    // log, 404, msg).
                    if (result.status == 200) {
                        view.handleVoteDetailResult((VoteDetailResult) result);
                    } else if (result.status == 500 || result.status == 404) {
                        // The 500/404 branch passes the same arguments as the final else, so any
                        // status other than 200 ends as a system error carrying the server's
                        // status and msg.
                        view.handleError(true, log, result.status, result.msg);
                    } else {
                        // 逻辑执行完成但返回的不是一个successMessage
                        view.handleError(true, log, result.status, result.msg);
                    }
                } else {
                    // 逻辑执行失败
                    view.handleError(false, log, result._responseCode, result._response);
                }
            } else if (RequestVoteTimeStampLogic.class.getName().equals(log)) {
                // 逻辑执行完成并且成功返回
                if (result._success) {
                    // The timestamp branch has no special statuses: anything other than 200 goes
                    // to handleError with isSysError true.
                    if (result.status == 200) {
                        view.handleVoteTimeStamp((TimeStampResult) result);
                    } else {
                        // 逻辑执行完成但返回的不是一个successMessage
                        view.handleError(true, log, result.status, result.msg);
                    }
                } else {
                    // 逻辑执行失败
                    view.handleError(false, log, result._responseCode, result._response);
                }
            }
        }
    }

    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }
}
