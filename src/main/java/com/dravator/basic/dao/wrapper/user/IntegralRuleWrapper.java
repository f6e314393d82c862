/*
 * Declares a view that receives the integral rule response through one abstract callback.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.integral.IntegralRuleResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 积分兑换规则
 */
public interface IntegralRuleWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * IntegralDetailWrapper declares handleIntegral too but with a different parameter type,
         * so a class implementing both views gets two overloads.
         */
        void handleIntegral(IntegralRuleResponse integralRuleResponse);
    }


    interface Presenter extends IBasePresenter {

    }
}
