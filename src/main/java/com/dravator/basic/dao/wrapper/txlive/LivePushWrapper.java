/*
 * Declares a view and presenter pair for live pushing. The view gets three no-argument callbacks:
 * one when pushing starts, one on an error, and one for showing the current push status.
 */
package com.dravator.basic.dao.wrapper.txlive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LivePushWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 开始直播
         */
        void showPushStart();

        /**
         * 直播发生异常
         */
        void showPushError();

        /**
         * 查看当时的推流信息
         */
        void showPushStatus();
    }

    interface Presenter extends IBasePresenter {

    }
}
