/*
 * Pairs a live-list View with its Presenter. The View shows the list or an error and gets a
 * CommonResponse through handleCanLive.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ALGetLiveListWrapper {
    interface View extends IBaseView<ALGetLiveListWrapper.Presenter> {

        void showLiveList();
        void showLiveListError();
        void handleCanLive(CommonResponse commonResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
