/*
 * Pairs a view with two argument-free callbacks with a presenter that declares nothing beyond
 * IBasePresenter, linked through IBaseView.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface StationInfoWrapper {
    interface View extends IBaseView<Presenter> {
        void showStationInfo();
        void showStationExtra();
    }

    interface Presenter extends IBasePresenter {
    }
}
