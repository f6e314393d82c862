/*
 * Declares a booking contract whose Presenter lists, searches, merges and updates live items by
 * page, code and id. The View receives a NewsLiveContentResult plus optional merge and advance
 * callbacks.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface LiveNewAppointWrapper {

    interface View extends IBaseView<Presenter> {
        void handleLiveResult(NewsLiveContentResult liveResult);

        /**
         * Takes an id and a type, whereas LiveAppointWrapper's View takes only a live id.
         */
        default void handleDoAdvance(int id,int type) {}

        default void handleLiveMergeResult(NewsLiveMergeData2 newsLiveMergeData) {
        }
    }

    interface Presenter extends IBasePresenter {
        void requestNewAppointList(int page,int order,int size,int status);

        void requestNewAppointData();

        void requestNewAppointSearch(LiveNewSearchListParams liveNewSearchListParams);

        void requestColumnLiveMerge(int pageNum, String code);

        /**
         * The default no-op means implementations need not support this request.
         */
        default void requestNewAppoint(int id,String from) {
        }

        default void requestColumnLiveState1(int pageNum, String code) {
        }

        void requestNewAppointDetail(int id);

        void requestNewAppointUpdate(int id,int type,String openId);

        /**
         * Takes both a page number and a page size, unlike requestColumnLiveMerge, which has only
         * a page number.
         */
        void requestColumnLiveList(int pageNum, int pageSize, int liveState, String code);
    }
}
