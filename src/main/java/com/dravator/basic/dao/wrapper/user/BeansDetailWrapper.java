/*
 * Declares a view that receives the account detail list response through one abstract callback,
 * bound by its type argument to this interface's Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.model.response.user.AccountDetailListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * 遇见-我的学豆-学豆明细
 */

public interface BeansDetailWrapper {

    interface View extends IBaseView<BeansDetailWrapper.Presenter> {
        void handleBeansDetail(AccountDetailListResponse response);
    }


    interface Presenter extends IBasePresenter {

    }
}
