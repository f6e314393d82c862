/*
 * Declares a channel screen contract. The Presenter takes request calls for the news list, channel
 * info and news properties, and the View declares one callback for each of those results.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.wrapper.IBasePresenter;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface ChannelInfoWrapper {
    interface View extends IBaseView<Presenter> {

        /**
         * 处理栏目信息的请求
         *
         * @param response 栏目信息
         */
        void handleChannelInfo(ChannelInfoResponse response);

        /**
         * 处理栏目请求后的新闻列表数据
         *
         * @param newsContentResult 新闻列表数据
         */
        void handleNewsListResponse(NewsContentResult newsContentResult);

        /**
         * 处理新闻首图的请求
         * @param result
         */
        void handleNewsProperties(NewsPropertiesResult result);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the list query as a single NewsContentListParams object, while the View side
         * receives a NewsContentResult.
         */
        void requestNewsList(NewsContentListParams newsContentListParams);

        void requestChannelInfo(ChannelInfoParams channelInfoParams);

        /**
         * Unlike the other two requests, takes a bare id string instead of a params object.
         */
        void requestNewsProperties(String id);
    }
}
