/*
 * Declares a view with three no-argument callbacks for draw detail, draw status and draw record,
 * all bound to the nested Presenter type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface DrawDetailWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示我的学豆——抽奖明细
         */
        void showDrawDetail();

        /**
         * 展示我的学豆——抽奖明细——查看状态
         */
        void showDrawStatus();

        /**
         * 展示我的学豆——抽奖明细——查看抽奖记录
         */
        void showDrawRecord();
    }

    interface Presenter extends IBasePresenter {

    }
}
