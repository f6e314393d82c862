/*
 * Hands the exam detail reply, matched by the ExamDetailLogic class name, to an
 * ExamDetailWrapper.View as an ExamDetailBean, and forwards errors to the view unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.ExamDetailLogic;
import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ExamDetailWrapper;

public class ExamDetailPresenter extends BasePresenter<ExamDetailWrapper.View> implements
        ExamDetailWrapper.Presenter {

    public ExamDetailPresenter(Context context, ExamDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String tag, BaseResponse result, Parcelable params) {

        // The params bind value is not used, and replies with any other tag are dropped.
        if (ExamDetailLogic.class.getName().equals(tag)) {
            view.handleGetExamDetails((ExamDetailBean) result);
        }
    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
