/*
 * Declares a view that receives the integral detail base response through one abstract callback,
 * typed to the nested Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 积分明细
 */
public interface IntegralDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void handleIntegral(IntegralDetailBaseResponse integralDetailBaseResponse);
    }


    interface Presenter extends IBasePresenter {
    }
}
