/*
 * Connects a topic list fragment to three backend operations. Each of the three request methods
 * sends its params to one logic class: follow, unfollow or load the topic list. onSuccess routes
 * each logic's response back to its view handler. For follow and unfollow it also passes the
 * request's FollowMediaParams to the view, so the view can tell which topic the result belongs to.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicListLogic;
import com.dravator.basic.dao.model.params.news.TopicListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper;

public class TopicFragmentPresenter extends BasePresenter<TopicFragmentWrapper.View> implements TopicFragmentWrapper.Presenter {

    public TopicFragmentPresenter(Context context, TopicFragmentWrapper.View view) {
        super(context, view);
    }

    /**
     * The topic list arrives as TopicDetailJsonResponse, the same type the detail JSON requests
     * use. Unmatched names are ignored.
     */
    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (RequestTopicListLogic.class.getName().equals(logicName)) {
            view.handleTopicResult((TopicDetailJsonResponse) response);
        }
    }

    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMsg) {
        view.handleError(isCache,logicName, code, errorMsg);
    }

    /**
     * Follow and unfollow share FollowMediaParams and differ only in the logic class, which
     * decides which onSuccess branch handles the result.
     */
    @Override
    public void addTopicFollowSubscribe(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, FollowMediaLogic.class);
    }

    @Override
    public void cancelTopicFollowSubscribe(FollowMediaParams followMediaParams) {
        sendRequest(followMediaParams, DelFollowMediaLogic.class);
    }

    @Override
    public void loadTopicList(TopicListParams params) {
        sendRequest(params, RequestTopicListLogic.class);
    }


}
