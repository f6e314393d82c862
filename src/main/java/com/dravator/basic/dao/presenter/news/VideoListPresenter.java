/*
 * Loads a video news list through BasePresenter's sendRequest with RequestVideoNewsListLogic. On
 * success it hands the result, cast to NewsVideoListResult, to the view; errors pass to the view
 * unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.RequestVideoNewsListLogic;
import com.dravator.basic.dao.model.params.news.VideoNewsParams;
import com.dravator.basic.dao.model.response.news.NewsVideoListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.VideoListWrapper;

public class VideoListPresenter extends BasePresenter<VideoListWrapper.View> implements VideoListWrapper.Presenter {

    public VideoListPresenter(Context context, VideoListWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void loadVideoNewsList(VideoNewsParams params){
        sendRequest(params, RequestVideoNewsListLogic.class);
    }

    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // Calling equals on the class name means a null log cannot throw. Any log other than this
        // logic's full name is ignored.
        if (RequestVideoNewsListLogic.class.getName().equals(log)) {
            // Throws ClassCastException if the logic returns a different BaseResponse subtype.
            NewsVideoListResult videoListResult = (NewsVideoListResult)result;
            view.handleVideoNewsList(videoListResult);
        }
    }

    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }

}
