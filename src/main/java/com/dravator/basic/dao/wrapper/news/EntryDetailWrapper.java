/*
 * Declares a contract in which the Presenter requests an entry's detail and a timestamp, and the
 * View receives an EntryDetailResult and a TimeStampResult.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.news.EntryDetailParams;
import com.dravator.basic.dao.model.response.news.EntryDetailResult;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface EntryDetailWrapper {

    /**
     * Each callback takes the result object that matches one Presenter request.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * 处理请求栏目的返回
         *
         * @param entryId 参数
         */
        void handleEntryDetailResult(EntryDetailResult entryId);

        /**
         * 处理请求时间戳的返回
         *
         * @param timeStampResult 时间戳
         */
        void handleEntryTimeStamp(TimeStampResult timeStampResult);
    }

    /**
     * requestEntryTimeStamp takes no arguments, unlike requestEntryDetail, which needs an
     * EntryDetailParams.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 处理请求栏目
         */
        void requestEntryDetail(EntryDetailParams entryDetailParams);

        /**
         * 请求时间戳
         */
        void requestEntryTimeStamp();
    }
}
