/*
 * Declares a paper channel contract in which the presenter loads a paper period or common data
 * from parameter objects. Both View handlers have empty defaults, so a view that implements
 * neither one still compiles and drops those results.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.params.paper.PaperPeriodParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.model.response.paper.PaperPeriodResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface XAReadNewsPaperChannelWrapper {

    interface Presenter extends IBasePresenter {

        void loadPaperPeriod(PaperPeriodParams params);

        void loadPaperCommon(CommonParams params);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * The handler takes the latest-period result type, although no Presenter method here is
         * named for loading the latest period.
         */
        default void handlePaperLastPeriod(PaperLastPeriodResult paperLastPeriodResult) {
        }

        default void handlePaperDetail(PaperPeriodResult paperPeriodResult) {
        }
    }
}
