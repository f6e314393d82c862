/*
 * Sets up a round trip in which the presenter takes EPGParams through either of two load calls and
 * the view receives an EPGResult.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.params.rft.EPGParams;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface EPGWrapper {
    interface View extends IBaseView<Presenter> {
        /**
         * The view declares only this result callback, whichever of the two load methods is used.
         */
        void handleEPGResult(EPGResult epgResult);
    }

    interface Presenter extends IBasePresenter {
        void loadEPG(EPGParams epgParams);
        void loadEPGPage(EPGParams epgParams);
    }
}
