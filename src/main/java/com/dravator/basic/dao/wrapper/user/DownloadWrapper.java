/*
 * Declares a view that shows the download cache list through one no-argument callback, bound to
 * the nested Presenter type.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface DownloadWrapper {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示我的——缓存列表
         */
        void showDownloadList();

    }

    interface Presenter extends IBasePresenter {

    }
}
