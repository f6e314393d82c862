/*
 * Pairs a View that shows live details with a Presenter adding nothing to the base contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALLiveDetailWrapper {

    interface View extends IBaseView<Presenter> {

        void showLiveDetail();

    }

    interface Presenter extends IBasePresenter {

    }
}
