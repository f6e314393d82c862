/*
 * Declares a view that receives the feedback submission reply as a CommonResponse through one
 * abstract callback, typed to the nested Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 意见反馈业务操作
 */

public interface FeedBackWrapper {
    interface View extends IBaseView<FeedBackWrapper.Presenter> {
        void handleFeedback(CommonResponse commonResponse);
    }


    interface Presenter extends IBasePresenter {

    }
}
