/*
 * Handles one reply, from GetContentListLogic: it casts the result to GetContentListResponse and
 * then calls view.showCommonQuestions, which takes no argument. Errors are forwarded to the view
 * with their four arguments unchanged.
 */
package com.dravator.basic.dao.presenter.politics;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.politics.GetContentListLogic;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;

public class PoliticCommonQuestionPresenter extends BasePresenter<PoliticCommonQuestionsWrapper.View> implements PoliticCommonQuestionsWrapper.Presenter {


    public PoliticCommonQuestionPresenter(Context context, PoliticCommonQuestionsWrapper.View view) {
        super(context, view);
    }


    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // Matching uses the logic's fully qualified class name, and replies from any other logic
        // are ignored. The cast below throws ClassCastException if the response is of a different
        // type.
        if (GetContentListLogic.class.getName().equals(log)) {
                GetContentListResponse contentListResponse = (GetContentListResponse) result;
                view.showCommonQuestions();
        }
    }


    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }

}
