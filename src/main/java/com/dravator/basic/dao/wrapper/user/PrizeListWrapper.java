/*
 * Contract whose view learns either that the prize list refreshed or that it came back empty; the
 * presenter adds nothing.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface PrizeListWrapper {

    interface View extends IBaseView<Presenter> {

        void onPrizeListRefreshed();

        void onPrizeListEmpty();
    }

    interface Presenter extends IBasePresenter {

    }
}
