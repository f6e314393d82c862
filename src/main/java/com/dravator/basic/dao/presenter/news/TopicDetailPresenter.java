/*
 * Reacts to topic detail results and prefers the detail JSON, falling back to a content-id lookup.
 * When the JSON request returns a response whose isSuccess is false, onSuccess itself sends a news
 * detail request built from the original TopicArticleParams. That second response then comes back
 * through the RequestNewsDetailLogic branch. Collect and uncollect results are routed to the view
 * as NewsCollectBean.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.topic.RequestTopicDetailJsonLogic;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;

public class TopicDetailPresenter extends BasePresenter<TopicDetailWrapper.View> implements TopicDetailWrapper.Presenter {

    public TopicDetailPresenter(Context context, TopicDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            view.handleTopicDetail((NewsDetailResult) response);
        } else if (RequestTopicDetailJsonLogic.class.getName().equals(logicName)) {
            // The fallback runs only when the failed JSON response still arrives through onSuccess
            // and the original params are a TopicArticleParams; otherwise nothing reaches the view
            // for that request. For topic id 42 the retry asks for id 42 with content type 6, the
            // same values the loaders in the other presenters use.
            if (response.isSuccess()) {
                view.handleTopicDetailJson((TopicDetailJsonResponse) response);
            } else if (requestParams instanceof TopicArticleParams) {
                //请求json地址失败，通过请求内容id获取
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                newsDetailParams.setId(((TopicArticleParams) requestParams).getTopicId());
                newsDetailParams.setContentType(6);
                sendRequest(newsDetailParams, RequestNewsDetailLogic.class);
            }
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            view.handleAddCollect((NewsCollectBean) response);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            view.handleCancelCollect((NewsCollectBean) response);
        }
    }


    /**
     * Failures reported here get no JSON-to-id fallback and go to the view unchanged.
     */
    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMsg) {
        view.handleError(isCache, logicName, code, errorMsg);
    }


}
