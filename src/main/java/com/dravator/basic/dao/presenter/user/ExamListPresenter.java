/*
 * Dispatches three exam replies to an ExamListWrapper.View: the exam list, the special list and
 * the score list. The view method is chosen by which logic class name the tag equals, and the
 * score list goes to handleQuestionAndAnswer. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.ExamListLogic;
import com.dravator.basic.dao.logic.user.ExamScoreListLogic;
import com.dravator.basic.dao.logic.user.ExamSpecialListLogic;
import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.ExamListWrapper;

public class ExamListPresenter extends BasePresenter<ExamListWrapper.View> implements
        ExamListWrapper.Presenter {

    public ExamListPresenter(Context context, ExamListWrapper.View view) {
        super(context, view);
    }


    @Override
    public void onSuccess(String tag, BaseResponse result, Parcelable params) {
        // The branches are exclusive and checked in order, and a tag matching none of them is
        // ignored. For example, a tag equal to ExamScoreListLogic's name fails the first two tests
        // and ends in handleQuestionAndAnswer.
        if (ExamListLogic.class.getName().equals(tag)) {
            view.handleExamList((ExamListBean) result);
        } else if (ExamSpecialListLogic.class.getName().equals(tag)) {
            view.handleExamSpecialList((ExamSpecialListBean) result);
        } else if (ExamScoreListLogic.class.getName().equals(tag)) {
            view.handleQuestionAndAnswer((ExamScoreListBean) result);
        }

    }

    @Override
    public void handleError(boolean heardTip, String logicName, int status, String errorMsg) {
        view.handleError(heardTip, logicName, status, errorMsg);
    }
}
