/*
 * Declares a view that receives the personal integral response in one abstract callback, typed to
 * the nested Presenter, which adds no members.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 积分详情
 */
public interface IntegralDetailActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handlePersonalIntegral(PersonalIntegralResponse personalIntegralResult);
    }


    interface Presenter extends IBasePresenter {
    }
}
