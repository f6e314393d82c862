/*
 * Pairs a view and presenter for looking up questions by media: the presenter takes a
 * QueryQuestionByMediaParams request and the view receives a QueryQuestionByCodeBean result
 * through its single callback.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface QueryQuestionByMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryQuestionByMedia(QueryQuestionByCodeBean queryQuestionByCodeBean);
    }

    interface Presenter extends IBasePresenter {
        void queryQuestionByMedia(QueryQuestionByMediaParams queryQuestionByMediaParams);
    }
}
