/*
 * Declares a View that receives a live report list, with a Presenter adding nothing to
 * IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.live.LiveReportListResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveOnlineWrapper {

    interface View extends IBaseView<Presenter> {

        void handleLiveReportList(LiveReportListResult liveReportListResult);
    }

    interface Presenter extends IBasePresenter {

    }
}
