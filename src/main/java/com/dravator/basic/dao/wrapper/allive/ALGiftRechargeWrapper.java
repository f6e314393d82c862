/*
 * Gift recharge contract: the View's only own method receives a RechargePresetResponse, and the
 * Presenter keeps the base contract unchanged.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALGiftRechargeWrapper {

    interface View extends IBaseView<Presenter> {
        void handleRechargePreset(RechargePresetResponse content);
    }

    interface Presenter extends IBasePresenter {

    }
}
