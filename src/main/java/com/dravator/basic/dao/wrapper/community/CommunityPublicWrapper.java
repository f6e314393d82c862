/*
 * Defines a view that receives a CommonResponse from handleSubmitBurstResult, with a presenter
 * that adds no methods of its own.
 */
package com.dravator.basic.dao.wrapper.community;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CommunityPublicWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {
        void handleSubmitBurstResult(CommonResponse data);
    }

}
