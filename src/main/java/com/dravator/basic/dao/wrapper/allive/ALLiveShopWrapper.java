/*
 * Pairs a View that shows shop items with a Presenter adding nothing to the base contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALLiveShopWrapper {

    interface View extends IBaseView<Presenter> {

        void showShopItems();
    }

    interface Presenter extends IBasePresenter {

    }
}
