/*
 * Declares a view that shows cash withdrawal records through one no-argument callback, bound to
 * the nested Presenter type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CashRecordWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示我的学豆——提现记录
         */
        void showCashRecords();

    }

    interface Presenter extends IBasePresenter {

    }
}
