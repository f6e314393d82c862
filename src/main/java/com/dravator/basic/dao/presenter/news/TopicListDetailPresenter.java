/*
 * Backs a topic list detail screen: loadTopicDetail chooses between the detail JSON and an
 * id-based detail plus article list. onSuccess routes the results of those requests, and of
 * follow, live program and praise requests, to the view. Praise has two sources, media and news,
 * and each add or cancel pair shares one view handler, so the view gets a NewsPraiseBean without
 * knowing which logic produced it. Errors are forwarded unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicArticleListLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper;

public class TopicListDetailPresenter extends BasePresenter<TopicListDetailWrapper.View> implements TopicListDetailWrapper.Presenter {

    public TopicListDetailPresenter(Context context, TopicListDetailWrapper.View view) {
        super(context, view);
    }

    /**
     * Branches are tested in order and each logicName matches at most one. A response whose class
     * differs from the cast type throws ClassCastException, and names matching no branch produce
     * no view call.
     */
    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            view.handleTopicDetail((NewsDetailResult) response);
        } else if (RequestTopicArticleListLogic.class.getName().equals(logicName)) {
            view.handleTopicList((NewsContentResult) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            view.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)) {
            view.handleTopicDetailJson((TopicDetailJsonResponse) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName) || NewsAddPraiseLogic.class.getName().equals(logicName)) {
            view.handleAddPraise((NewsPraiseBean) response);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName) || NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            view.handleCancelPraise((NewsPraiseBean) response);
        }
    }


    /**
     * There is no filtering by logic, so the view decides what each failure means.
     */
    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMsg) {
        view.handleError(isCache, logicName, code, errorMsg);
    }


    /**
     * Works like the channel presenter's loader, except that the article list request reuses the
     * caller's TopicArticleParams instead of building new params with a fixed count, so whatever
     * the caller set on them is sent as is.
     */
    public void loadTopicDetail(boolean showEmpty, TopicArticleParams topicArticleParams) {
        if (TextUtils.isEmpty(topicArticleParams.getDetailJsonPath())) {
            // With an empty path and showEmpty false, only the article list is requested. With
            // showEmpty true, a news detail for the topic id with content type 6 is sent first.
            if (showEmpty) {
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                newsDetailParams.setId(topicArticleParams.getTopicId());
                newsDetailParams.setContentType(6);
                sendRequest(newsDetailParams, RequestNewsDetailLogic.class);
            }
            sendRequest(topicArticleParams, RequestTopicArticleListLogic.class);
        } else {
            // A non-empty JSON path replaces both id-based requests with a single detail JSON
            // request.
            sendRequest(topicArticleParams, RequestTopicDetailJsonLogic.class);
        }
    }

}
