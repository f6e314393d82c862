/*
 * Gives the view a callback for an RftBaseActivityResult, while the presenter declares no method
 * that starts loading one.
 */
package com.dravator.basic.dao.wrapper.rtf;

import com.dravator.basic.dao.model.response.rtf.RftBaseActivityResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RftActivityWrapper {
    interface View extends IBaseView<Presenter> {
        void handleActivityResult(RftBaseActivityResult activityResult);
    }

    interface Presenter extends IBasePresenter {
    }
}
