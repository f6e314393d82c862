/*
 * Gives the view three argument-free callbacks for a whole list, a page and more, bound through
 * IBaseView to a presenter with no methods of its own.
 */
package com.dravator.basic.dao.wrapper.practice;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface StationListWrapper {
    interface View extends IBaseView<Presenter> {
        void showStationList();
        void showStationPage();
        void showStationMore();
    }

    interface Presenter extends IBasePresenter {
    }
}
