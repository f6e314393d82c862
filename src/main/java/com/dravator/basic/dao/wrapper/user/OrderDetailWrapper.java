/*
 * Declares a view with two no-argument callbacks, one for order detail and one for order status,
 * bound to the nested Presenter.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface OrderDetailWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示订单详情
         */
        void showOrderDetail();

        /**
         * 展示订单状态
         */
        void showOrderStatus();

    }

    interface Presenter extends IBasePresenter {

    }
}
