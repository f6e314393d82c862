/*
 * Pairs a view with a no-argument handleLiveState callback and a presenter that adds no methods.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AliLiveWrapper {
    interface View extends IBaseView<Presenter> {

        void handleLiveState();
    }

    interface Presenter extends IBasePresenter {

    }
}
