/*
 * Routes two replies to the view. The QA detail reply triggers showPoliticArticle, and the
 * satisfaction-setting reply, read as a plain CommonResponse, triggers showPoliticArticleInfo. The
 * branch is picked by comparing the log string with each logic's full class name, and errors pass
 * through unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.politics.GetQaDetailLogic;
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;

public class PoliticDetailPresenter extends BasePresenter<PoliticDetailWrapper.View> implements PoliticDetailWrapper.Presenter {


    public PoliticDetailPresenter(Context context, PoliticDetailWrapper.View view) {
        super(context, view);
    }


    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // A log that matches neither class name, including null, falls through with no view call.
        // Each cast throws ClassCastException on an unexpected response type.
        if (GetQaDetailLogic.class.getName().equals(log)) {
            GetQaDetailResponse qaDetailResponse = (GetQaDetailResponse) result;
            view.showPoliticArticle();
        } else if (SetSatisfyLogic.class.getName().equals(log)) {
            CommonResponse satisfyResponse = (CommonResponse) result;
            view.showPoliticArticleInfo();
        }
    }


    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }

}
