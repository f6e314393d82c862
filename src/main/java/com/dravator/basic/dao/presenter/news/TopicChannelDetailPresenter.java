/*
 * Drives a topic channel detail screen: loadTopicDetail picks which backend requests to send from
 * the given topic parameters, and onSuccess routes each returned response to the matching view
 * handler by comparing logicName with the fully qualified name of a logic class. Follow, unfollow
 * and live-program results are routed here too, though no method in this class sends those
 * requests. Errors from any request go straight to the view without filtering.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicChannelArticleListLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.TopicChannelArticleParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicChannelArticleListResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicChannelDetailWrapper;

public class TopicChannelDetailPresenter extends BasePresenter<TopicChannelDetailWrapper.View> implements TopicChannelDetailWrapper.Presenter {

    public TopicChannelDetailPresenter(Context context, TopicChannelDetailWrapper.View view) {
        super(context, view);
    }

    /**
     * Each branch casts the response, and for follow results the request params, to the type that
     * logic produces, so a response of another type would throw ClassCastException. A logicName
     * that matches no branch is ignored, so a new kind of request here also needs its own branch.
     */
    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            view.handleTopicDetail((NewsDetailResult) response);
        } else if (RequestTopicChannelArticleListLogic.class.getName().equals(logicName)) {
            view.handleTopicChannel((TopicChannelArticleListResponse) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            view.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)) {
            view.handleTopicDetailJson((TopicDetailJsonResponse) response);
        }
    }


    /**
     * Every failure is forwarded unchanged, including the isCache flag, so the view must tell
     * requests apart by logicName.
     */
    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMsg) {
        view.handleError(isCache, logicName, code, errorMsg);
    }


    /**
     * TextUtils.isEmpty treats both a null and an empty detail JSON path as missing, which selects
     * the id-based requests. Otherwise a single detail JSON request is sent with the caller's
     * params as they are, and no article list is requested.
     */
    public void loadTopicDetail(boolean showEmpty, TopicArticleParams topicArticleParams) {
        if (TextUtils.isEmpty(topicArticleParams.getDetailJsonPath())) {
            // showEmpty gates only the topic detail request, and the article list is requested
            // either way. With showEmpty true and topic id 42, two requests go out: a news detail
            // for id 42 with content type 6, then a channel article list for id 42 with count 5.
            if (showEmpty) {
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                newsDetailParams.setId(topicArticleParams.getTopicId());
                newsDetailParams.setContentType(6);
                sendRequest(newsDetailParams, RequestNewsDetailLogic.class);
            }
            TopicChannelArticleParams params = new TopicChannelArticleParams();
            params.setTopicId(topicArticleParams.getTopicId());
            params.setCount(5);
            sendRequest(params, RequestTopicChannelArticleListLogic.class);
        } else {
            sendRequest(topicArticleParams, RequestTopicDetailJsonLogic.class);
        }
    }


}
