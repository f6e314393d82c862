/*
 * Pairs a View, typed on its own Presenter, with a Presenter that adds no methods to
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AdDetailWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 处理广告落地页信息
         */
        void handleAdDetailUpdate();
    }

    interface Presenter extends IBasePresenter {
    }
}
