/*
 * Connects a channel screen to three requests. Channel info and the channel's content list go
 * through BasePresenter's sendRequest, each keyed by a logic class, and their replies return
 * through onSuccess, which picks the view callback by matching the log string against each logic's
 * full class name. News statistics skip that path: they are fetched straight from the Retrofit
 * NewsService and delivered inside their own observer. Errors from the sendRequest path are handed
 * to the view unchanged.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestChannelListContentLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsPropertiesParams;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.news.ChannelInfoWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VideoChannelPresenter extends BasePresenter<ChannelInfoWrapper.View> implements ChannelInfoWrapper.Presenter {

    public VideoChannelPresenter(Context context, ChannelInfoWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void onSuccess(String log, BaseResponse result, Parcelable extra) {
        // The log string is compared with the fully qualified class name that was passed to
        // sendRequest, so a reply is paired with its request only by that name. TextUtils.equals
        // accepts a null log, which then matches neither branch and is dropped.
        if (TextUtils.equals(log, RequestChannelInfoLogic.class.getName())) {
            // The cast assumes RequestChannelInfoLogic yields a ChannelInfoResponse; any other
            // BaseResponse subtype throws ClassCastException here, and the view is not called.
            view.handleChannelInfo((ChannelInfoResponse) result);
        } else if (TextUtils.equals(log, RequestChannelListContentLogic.class.getName())) {
            view.handleNewsListResponse((NewsContentResult) result);
        }
    }

    @Override
    public final void requestChannelInfo(ChannelInfoParams params) {
        sendRequest(params, RequestChannelInfoLogic.class);
    }

    @Override
    public final void requestNewsList(NewsContentListParams params) {
        sendRequest(params, RequestChannelListContentLogic.class);
    }

    @Override
    public final void requestNewsProperties(String newsIds) {
        final NewsPropertiesParams propertiesParams = new NewsPropertiesParams();
        propertiesParams.setContentIds(newsIds);
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so onNext can call the view directly. It is composed with RxUtils.bindToLifecycle(view)
        // before subscribing.
        RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .requestNewsStatistics(propertiesParams.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(view))
                .subscribe(new Observer<NewsPropertiesResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsPropertiesResult newsPropertiesResult) {
                        // A null result is skipped rather than passed to the view.
                        if (null != newsPropertiesResult) {
                            view.handleNewsProperties(newsPropertiesResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed. Unlike requests sent through sendRequest, the
                        // statistics request never reaches view.handleError.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public final void handleError(boolean isSysError, String logicName, int errorId, String errorInfo) {
        // All four arguments are passed to the view unchanged.
        view.handleError(isSysError, logicName, errorId, errorInfo);
    }
}
