/*
 * Extends the news list presenter base with topic handling. onSuccess first lets the base class
 * process every response, then routes topic detail, article list, child article list and both JSON
 * responses to the view. Detail JSON and channel JSON share one view handler, since both arrive as
 * TopicDetailJsonResponse. No method here sends requests.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicArticleListLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChannelJsonLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChildrenArticleListLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.TopicTimeListDetailWrapper;

public class TopicTimeListDetailPresenter extends BaseNewsListFragmentPresenter<TopicTimeListDetailWrapper.View> implements TopicTimeListDetailWrapper.Presenter {

    public TopicTimeListDetailPresenter(Context context, TopicTimeListDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        // The base call runs before the checks below and regardless of them, so a logicName the
        // base also handles reaches both the base and these branches.
        super.onSuccess(logicName, response, requestParams);
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            view.handleTopicDetail((NewsDetailResult) response);
        } else if (RequestTopicArticleListLogic.class.getName().equals(logicName)) {
            view.handleTopicList((NewsContentResult) response);
        } else if (RequestTopicChildrenArticleListLogic.class.getName().equals(logicName)) {
            view.handleTopicChannelList((NewsContentResult) response);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)) {
            view.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (RequestTopicChannelJsonLogic.class.getName().equals(logicName)) {
            view.handleTopicDetailJson((TopicDetailJsonResponse) response);
        }
    }

}
