/*
 * Extends the shared news-list fragment contract rather than IBaseView directly, adding topic
 * list, channel list, JSON and detail callbacks to what BaseNewsListFragmentWrapper.View already
 * declares.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

public interface TopicTimeListDetailWrapper {
    interface View extends BaseNewsListFragmentWrapper.View {


        void handleTopicList(NewsContentResult newsDetailResult);

        /**
         * Takes the same NewsContentResult type as handleTopicList, so the method called is all
         * that separates the two lists.
         */
        void handleTopicChannelList(NewsContentResult newsDetailResult);

        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse);

        void handleTopicDetail(NewsDetailResult newsDetailResult);
    }

    /**
     * Adds no methods, so this presenter offers only what BaseNewsListFragmentWrapper.Presenter
     * declares.
     */
    interface Presenter extends BaseNewsListFragmentWrapper.Presenter {

    }

}
