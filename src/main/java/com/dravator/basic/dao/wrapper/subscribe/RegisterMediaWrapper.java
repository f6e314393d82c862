/*
 * Gives the view two callbacks, one for applying for a media and one for changing it, both
 * receiving a plain CommonResponse; the presenter declares no methods.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface RegisterMediaWrapper {
    interface View extends IBaseView<Presenter> {
        void handleApplyMedia(CommonResponse commonResponse);
        void handleChangeMedia(CommonResponse commonResponse);

    }

    interface Presenter extends IBasePresenter {

    }
}
