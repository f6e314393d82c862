/*
 * Pairs a view that receives the upload outcome as a generic CommonResponse with a presenter that
 * adds no methods to IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.shot;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface UploadShotWrapper {
    interface View extends IBaseView<Presenter> {
        void handleUploadShot(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {
    }
}
