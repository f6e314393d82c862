/*
 * Pairs a View that shows an announcement's details with a Presenter adding nothing to the base
 * contract.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlLiveAnnounceDetailWrapper {
    interface View extends IBaseView<Presenter> {
        void showAnnounceDetail();
    }

    interface Presenter extends IBasePresenter {

    }
}
