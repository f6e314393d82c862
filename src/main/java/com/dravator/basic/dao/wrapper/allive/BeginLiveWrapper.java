/*
 * Pairs a View that shows a live start or its error with a Presenter adding nothing new.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface BeginLiveWrapper {

    interface View extends IBaseView<Presenter> {
        void showBeginLive();
        void showBeginLiveError();
    }

    interface Presenter extends IBasePresenter {

    }
}
