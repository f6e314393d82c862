/*
 * Presenter for a recommended-news screen that maps each finished logic request to a view callback
 * by logic class name. Follow and unfollow results go to the view together with their
 * FollowMediaParams. Banner and live-program results are passed on typed. Recommendation, version,
 * data, top-news and style-card results end in view callbacks that take no arguments.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.main.NewsVersionLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsStyleCardLogic;
import com.dravator.basic.dao.logic.news.RequestRecommNewsDataLogic;
import com.dravator.basic.dao.logic.news.RequestRecommNewsLogic;
import com.dravator.basic.dao.logic.news.RequestTopNewsLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.RecommNewsWrapper;

public class RecommNewsPresenter extends BasePresenter<RecommNewsWrapper.View> implements RecommNewsWrapper.Presenter {


    public RecommNewsPresenter(Context context, RecommNewsWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String logicName, BaseResponse mResponse, Parcelable mParam) {
        // The request's FollowMediaParams is passed back along with the response, so the view
        // learns which media the follow change was for.
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) mResponse, (FollowMediaParams) mParam);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) mResponse, (FollowMediaParams) mParam);
        } else if (RequestBannerResultLogic.class.getName().equals(logicName)) {
            view.handleBannerResult((NewsContentResult) mResponse);
        } else if (RequestRecommNewsLogic.class.getName().equals(logicName)) {
            NewsContentResult result = (NewsContentResult) mResponse;
            view.handleRecommNews();
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            view.handleNewsLiveProgramList((NewsLiveProgramResponse) mResponse);
        }
        else if (NewsVersionLogic.class.getName().equals(logicName)) {
            NewsVersionResponse versionResponse = (NewsVersionResponse) mResponse;
            view.handleNewsVersion();
        }
        else if (RequestRecommNewsDataLogic.class.getName().equals(logicName)) {
            NewsContentResult result = (NewsContentResult) mResponse;
            view.handleRecommNewsData();
        }
        else if (RequestTopNewsLogic.class.getName().equals(logicName)) {
            NewsContentResult result = (NewsContentResult) mResponse;
            view.handleTopNews();
        }
        else if (RequestNewsStyleCardLogic.class.getName().equals(logicName)) {
            NewsContentResult result = (NewsContentResult) mResponse;
            view.handleNewsStyleCard();
        }
    }



    @Override
    public final void handleError(boolean isSuccess, String logicName, int code, String message) {
        // Errors from every request here share this one callback, and logicName is the only way to
        // tell them apart.
        view.handleError(isSuccess, logicName, code, message);
    }
}
