package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

public interface ReporterLiveWrapper {

    /**
     * View is typed to MainActivityWrapper.Presenter, not to this file's Presenter, so
     * setPresenter receives that type instead.
     */
    interface View extends IBaseView<MainActivityWrapper.Presenter> {

        void onLiveStarted();

        void onLiveEnded();

        void onLiveSubscribed();

        void onLiveUnsubscribed();

        void handleAddCollect(NewsCollectBean newsCollectBean);

        void handleAddComment(CommonResponse commonResponse);

        void handleDelCollect(NewsCollectBean newsCollectBean);
    }

    interface Presenter extends IBasePresenter {

    }
}
