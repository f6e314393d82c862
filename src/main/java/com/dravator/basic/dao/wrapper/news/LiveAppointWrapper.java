/*
 * Declares a live booking contract. The Presenter takes int live ids, paging values and user ids,
 * and the View gets a list result plus three default no-op callbacks.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveAppointWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsContentResult liveResult);

        default void handleDoAdvance(int liveId) {}

        default void handleCancelAdvance(int liveId) {}

        default void handleLiveMergeResult(NewsLiveMergeData newsLiveMergeData) {
        }
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes page, order and size as plain ints; this signature enforces no range on them.
         */
        void requestLiveAppoint(int liveId,int page,int order,int size);

        void requestAppointStatus(int liveId,String userId);

        void requestCancelAppoint(int liveId);

        void requestAppointUpdate(int liveId,String userId);
    }
}
