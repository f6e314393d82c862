/*
 * Routes results for a topic style card: a topic-info success tells the view to show the card,
 * follow and unfollow results go to the view with their FollowMediaParams, and errors pass
 * straight through. None of its methods send requests.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.RequestTopicInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.TopicStyleCardWrapper;

public class TopicStyleCardPresenter extends BasePresenter<TopicStyleCardWrapper.View> implements TopicStyleCardWrapper.Presenter {

    public TopicStyleCardPresenter(Context context, TopicStyleCardWrapper.View view) {
        super(context, view);
    }

    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable requestParams) {
        // The topic-info response is cast to NewsContentResult, so a response of another type
        // throws ClassCastException before the card is shown.
        if (RequestTopicInfoLogic.class.getName().equals(logicName)) {
            NewsContentResult result = (NewsContentResult) response;
            view.showTopicStyleCard();
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) requestParams);
        }
    }

    /**
     * Errors from any of the three logics reach the view unchanged.
     */
    @Override
    public void handleError(boolean isCache, String logicName, int code, String errorMsg) {
        view.handleError(isCache, logicName, code, errorMsg);
    }



}
