/*
 * Pairs a presenter request for daily tasks with a view callback that takes the daily task
 * response.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 积分每日任务
 */
public interface IntegralDaysTaskWrapper {
    interface View extends IBaseView<Presenter> {
        void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse integralDaysTaskResponse);
    }


    interface Presenter extends IBasePresenter {
        /**
         * The only presenter method declared here, so each implementer must provide it.
         */
        void requestDaysTask();
    }
}
