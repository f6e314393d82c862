/*
 * Pairs a view that receives an AuthGroupListBean through handleGetGroup with a presenter that
 * declares nothing beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.AuthGroupListBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AuthGroupWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetGroup(AuthGroupListBean bean);
    }

    interface Presenter extends IBasePresenter {

    }
}
