/*
 * Pairs an empty presenter with a view that has four upload state callbacks, start, progress,
 * success and failure, none of which takes arguments.
 */
package com.dravator.basic.dao.wrapper.material;

import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface MaterialUploadWrapper {

    interface Presenter extends IBasePresenter {

    }

    interface View extends IBaseView<Presenter> {

        void showUploadStart();

        void showUploadProgress();

        void showUploadSuccess();

        void showUploadFailure();
    }
}
