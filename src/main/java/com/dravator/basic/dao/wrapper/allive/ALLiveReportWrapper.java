/*
 * Report contract: the View receives the outcome of posting report info as a CommonResponse, and
 * the Presenter keeps the base contract unchanged.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALLiveReportWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePostReportInfo(CommonResponse result);
    }

    interface Presenter extends IBasePresenter {

    }
}
