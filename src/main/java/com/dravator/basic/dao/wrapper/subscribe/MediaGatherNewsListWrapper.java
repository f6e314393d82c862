/*
 * Pairs a view with one argument-free handleGatherNews callback and a presenter that declares no
 * methods.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MediaGatherNewsListWrapper {
    interface View extends IBaseView<Presenter> {

        void handleGatherNews();
    }

    interface Presenter extends IBasePresenter {

    }
}
