/*
 * Pairs a View that shows a finished live with a Presenter adding nothing new.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface FinishLiveWrapper {

    interface View extends IBaseView<Presenter> {
        void showFinishLive();
    }

    interface Presenter extends IBasePresenter {

    }
}
