/*
 * Pairs a view that gets a QueryQuestionDetailResponse through handleQueryMessageDetail with a
 * presenter that adds no methods to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.QueryQuestionDetailResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaPLettersWrapper {
    interface View extends IBaseView<Presenter> {
        void handleQueryMessageDetail(QueryQuestionDetailResponse response);

    }

    interface Presenter extends IBasePresenter {
    }
}
