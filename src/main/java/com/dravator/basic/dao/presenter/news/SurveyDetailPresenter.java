/*
 * Presenter for a survey detail screen that loads a survey and a server timestamp. It overrides
 * onLogicResponse to inspect the raw response itself instead of relying on onSuccess. A transport
 * failure, flagged by _success being false, is reported with isSuccess false. A completed call
 * with a status other than 200 is reported with isSuccess true and the server message. Only status
 * 200 reaches the typed result callbacks.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.MResponse;
import com.dravator.basic.dao.logic.news.RequestSurveyDetailLogic;
import com.dravator.basic.dao.logic.news.RequestSurveyTimeStampLogic;
import com.dravator.basic.dao.model.params.news.SurveyDetailParams;
import com.dravator.basic.dao.model.response.news.SurveyDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.SurveyDetailWrapper;

public class SurveyDetailPresenter extends BasePresenter<SurveyDetailWrapper.View> implements SurveyDetailWrapper.Presenter {


    public SurveyDetailPresenter(Context context, SurveyDetailWrapper.View view) {
        super(context, view);
    }

    /**
     * Responses that are not BaseResponse are ignored, as are logic names other than the two
     * survey logics.
     */
    @Override
    public final void onLogicResponse(String logicName, MResponse response, Parcelable mParam) {
        if (response instanceof BaseResponse) {
            BaseResponse response1 = (BaseResponse) response;
            if (RequestSurveyDetailLogic.class.getName().equals(logicName)) {
                // _success false means the call itself failed. The error then carries
                // _responseCode and _response instead of status and msg.
                if (response1._success) {
                    final int code = response1.status;
                    // For example, status 200 delivers a SurveyDetailResult, while status 404
                    // calls handleError(true, logicName, 404, msg).
                    if (code == 200) {
                        view.handleSurveyDetailResult((SurveyDetailResult) response1);
                    } else if (code == 500 || code == 404) {
                        view.handleError(true, logicName, code, response1.msg);
                    } else {
                        view.handleError(true, logicName, code, response1.msg);
                    }
                } else {
                    // Reports isSuccess false so the view can tell a transport failure from a
                    // server-side status.
                    view.handleError(false, logicName, response1._responseCode, response1._response);
                }
            } else if (RequestSurveyTimeStampLogic.class.getName().equals(logicName)) {
                if (response1._success) {
                    final int code = response1.status;
                    if (code == 200) {
                        view.handleSurveyTimeStamp((TimeStampResult) response1);
                    } else {
                        view.handleError(true, logicName, code, response1.msg);
                    }
                } else {
                    view.handleError(false, logicName, response1._responseCode, response1._response);

                }
            }
        }
    }

    @Override
    public final void loadSurveyTimeStamp() {
        // This request takes no parameters, so sendEmptyRequest is used.
        sendEmptyRequest(RequestSurveyTimeStampLogic.class);
    }

    @Override
    public final void loadSurveyDetail(SurveyDetailParams mParam) {
        sendRequest(mParam, RequestSurveyDetailLogic.class);
    }

    @Override
    public final void handleError(boolean isSuccess, String logicName, int code, String message) {
        // Still passes errors to the view for any path that calls handleError instead of going
        // through onLogicResponse.
        view.handleError(isSuccess, logicName, code, message);
    }
}
