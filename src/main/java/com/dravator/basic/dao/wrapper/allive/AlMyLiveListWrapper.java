/*
 * Contract for the user's own live list. The View shows the list, an empty state or an error, and
 * receives a CommonResponse through handleCanLive and an ALLiveListResponse.
 */
package com.dravator.basic.dao.wrapper.allive;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.allive.ALLiveListResponse;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface AlMyLiveListWrapper {
    interface View extends IBaseView<Presenter> {
        void showMyLiveList();
        void showMyLiveEmpty();
        void showMyLiveError();
        void handleCanLive(CommonResponse commonResponse);
        void handleMyLiveList(ALLiveListResponse liveListResponse);
    }

    interface Presenter extends IBasePresenter {

    }
}
