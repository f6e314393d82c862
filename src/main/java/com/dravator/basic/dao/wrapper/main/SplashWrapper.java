/*
 * Pairs an empty presenter with a view whose only callback, onSplashShown, takes no data.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface SplashWrapper {
    interface Presenter extends IBasePresenter {
    }

    interface View extends IBaseView<Presenter> {
        void onSplashShown();
    }
}
