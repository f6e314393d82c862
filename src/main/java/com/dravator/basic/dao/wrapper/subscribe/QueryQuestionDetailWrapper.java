/*
 * Gives the view three callbacks around one question: the detail response, the praise-add
 * response, and a plain CommonResponse for praise removal.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.model.response.subscribe.QuestionPraiseResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface QueryQuestionDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryQuestionDetail(QueryQuestionDetailResponse queryQuestionDetailResponse);

        void handleAddPraise(QuestionPraiseResponse questionPraiseResponse);

        void handleDelPraise(CommonResponse commonResponse);
    }

    /**
     * Declares no methods of its own, so only IBasePresenter's members are visible through this
     * type.
     */
    interface Presenter extends IBasePresenter {

    }
}
