/*
 * Declares the contract between a view that lists live rooms and its presenter; the view's type
 * argument ties it to the Presenter nested here.
 */
package com.dravator.basic.dao.wrapper.txlive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface GetLiveListWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示用户的所有直播间信息
         */
        void showLiveList();

    }

    interface Presenter extends IBasePresenter {

    }
}
