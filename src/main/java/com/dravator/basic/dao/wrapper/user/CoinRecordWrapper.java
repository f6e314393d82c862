/*
 * Declares a view that shows coin detail records through one no-argument callback, bound to the
 * nested Presenter type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface CoinRecordWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示我的学豆——明细
         */
        void showCoinRecords();

    }

    interface Presenter extends IBasePresenter {

    }
}
