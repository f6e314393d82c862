/*
 * Defines a submit screen's view, which is handed a plain CommonResponse; the presenter declares
 * nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.burst;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BurstSubmitWrapper {

    interface View extends IBaseView<Presenter> {

        void handleSubmitBurstResult(CommonResponse data);

    }

    interface Presenter extends IBasePresenter {

    }

}
