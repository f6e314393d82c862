/*
 * Declares a view that receives an ExamDetailBean through one abstract callback, bound to the
 * Presenter nested here.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.ExamDetailBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ExamDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleGetExamDetails(ExamDetailBean bean);
    }

    interface Presenter extends IBasePresenter {

    }
}
