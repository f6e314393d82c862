/*
 * Pairs a view that gets a MediaServiceListResponse through handleGetMediaService with a presenter
 * that declares no methods beyond IBasePresenter.
 */
package com.dravator.basic.dao.wrapper.subscribe;

import com.dravator.basic.dao.model.response.subscribe.MediaServiceListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AuthPermissionWrapper {
    interface View extends IBaseView<Presenter> {
        void handleGetMediaService(MediaServiceListResponse response);
    }

    interface Presenter extends IBasePresenter {

    }
}
