/*
 * Declares the view for a topic detail page that receives topic JSON, the detail, and add or
 * cancel collect results.
 */
package com.dravator.basic.dao.wrapper.news;

import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

public interface TopicDetailWrapper {
    interface View extends IBaseView<Presenter> {

        void handleTopicDetailJson(TopicDetailJsonResponse topicDetailJsonResponse);

        void handleTopicDetail(NewsDetailResult newsDetailResult);

        void handleAddCollect(NewsCollectBean newsCollectBean);

        void handleCancelCollect(NewsCollectBean newsCollectBean);
    }

    /**
     * Unlike the other presenters in this package, this one is empty and does not extend
     * IBasePresenter, yet the View above is typed on it.
     */
    interface Presenter {

    }

}
