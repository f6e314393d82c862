/*
 * Declares a view that gets three exam results: the exam list, a score list delivered to the
 * question-and-answer handler, and the special list. All three are abstract, so each view must
 * handle every one.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.ExamListBean;
import com.dravator.basic.dao.model.response.user.ExamScoreListBean;
import com.dravator.basic.dao.model.response.user.ExamSpecialListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ExamListWrapper {

    interface View extends IBaseView<Presenter> {
        void handleExamList(ExamListBean bean);

        void handleQuestionAndAnswer(ExamScoreListBean bean);

        /**
         * 获取考试专题列表
         * @param bean
         */
        void handleExamSpecialList(ExamSpecialListBean bean);
    }

    interface Presenter extends IBasePresenter {

    }
}
