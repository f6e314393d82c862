/*
 * Receives results for a topic channel list screen and hands each to the view: onSuccess matches
 * logicName against four logic class names covering follow, unfollow, child article lists and
 * channel JSON, and handleError passes failures through. None of its methods send requests.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChannelJsonLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChildrenArticleListLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper;

public class TopicChannelListPresenter extends BasePresenter<TopicChannelListWrapper.View> implements TopicChannelListWrapper.Presenter {

    public TopicChannelListPresenter(Context context, TopicChannelListWrapper.View view) {
        super(context, view);
    }

    /**
     * Child article lists arrive as NewsContentResult, while the channel JSON arrives as
     * TopicDetailJsonResponse and goes to handleTopicDetailJson. Unmatched names fall through with
     * no call to the view.
     */
    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (RequestTopicChildrenArticleListLogic.class.getName().equals(logicName)) {
            view.handleTopicChannelList((NewsContentResult) response);
        } else if (RequestTopicChannelJsonLogic.class.getName().equals(logicName)) {
            view.handleTopicDetailJson((TopicDetailJsonResponse) response);
        }
    }

    /**
     * Every error reaches the view as is, whether cached or not.
     */
    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMsg) {
        view.handleError(isCache, logicName, code, errorMsg);
    }

}
