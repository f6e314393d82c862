/*
 * Pairs a presenter that loads the latest paper period, taking no arguments, with a view that
 * receives it as a PaperLastPeriodResult.
 */
package com.dravator.basic.dao.wrapper.main;

import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ReadNewsPaperWrapper {

    interface Presenter extends IBasePresenter {

        void loadLastPaperPeriod();
    }

    interface View extends IBaseView<Presenter> {

        void handlePaperLastPeriod(PaperLastPeriodResult paperLastPeriodResult);
    }
}
