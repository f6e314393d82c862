/*
 * Pairs a view whose only callback, handleReviewList, receives an AuthInfoResponse with a
 * presenter that adds no methods to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AuthInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void handleReviewList(AuthInfoResponse response);
    }

    interface Presenter extends IBasePresenter {

    }
}
