/*
 * Runs search requests for a search screen and routes each result to the view. Channel content and
 * classified news searches go through the base presenter's sendRequest with a logic class. Their
 * results return in onSuccess, which matches the logic class name to choose the view callback, and
 * their failures return through handleError. VOD and media keyword searches instead call Retrofit
 * services directly: they run on io, deliver on the main thread, are bound to the context, and
 * report through nested observers that show a generic network error string on failure.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.logic.news.ClassifySearchNewsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV2Logic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV3Logic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.services.SubscribeService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter {

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public final void searchChannelContents(GetChannelAllContentsParams params) {
        if (TextUtils.isEmpty(params.getChannelId())) {
            if (SiteUtil.isSiteVariant9()) {
                sendRequest(params, GetChannelAllContentsV3Logic.class);
            } else {
                sendRequest(params, GetChannelAllContentsV2Logic.class);
            }
        } else {
            sendRequest(params, GetChannelAllContentsLogic.class);
        }
    }

    @Override
    public final void onSuccess(String strLogicName, BaseResponse data, Parcelable requestData) {
        // Names are compared to the fully qualified class names passed to sendRequest, ignoring
        // case. The three channel variants share one view callback, and their data is cast to
        // NewsContentResult.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(strLogicName)
                || GetChannelAllContentsV2Logic.class.getName().equalsIgnoreCase(strLogicName)
                || GetChannelAllContentsV3Logic.class.getName().equalsIgnoreCase(strLogicName)) {
            view.handleChannelAllContentsResult((NewsContentResult) data);
        } else if (ClassifySearchNewsLogic.class.getName().equalsIgnoreCase(strLogicName)) {
            view.handleChannelAllContentsResult((NewsContentResult) data);
        }
    }

    @Override
    public final void handleError(boolean showDialog, String strLogicName, int errorCode, String errorMsg) {
        // Forwards all four arguments unchanged.
        view.handleError(showDialog, strLogicName, errorCode, errorMsg);
    }

    @Override
    public final void classifySearchNews(ClassifySearchNewsParam params) {
        // The result arrives in onSuccess under ClassifySearchNewsLogic's class name.
        sendRequest(params, ClassifySearchNewsLogic.class);
    }

    @Override
    public final void loadChannelAllContents(GetChannelAllContentsParams params) {
        RetrofitManager.getInstance().retrofit
                .create(NewsService.class)
                .requestSearchVod(params.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new VodSearchObserver(this));
    }

    @Override
    public final void searchMedia(SearchMediaItemParams params) {
        RetrofitManager.getInstance().retrofit
                .create(SubscribeService.class)
                .getMediaListByKeyword(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToContext(context))
                .subscribe(new MediaSearchObserver(this));
    }

    static class VodSearchObserver implements Observer<VodProgramListResult> {
        public final SearchNewsFragmentPresenter presenter;

        public VodSearchObserver(SearchNewsFragmentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(VodProgramListResult result) {
            presenter.view.handleSearchVodResult(result);
        }

        @Override
        public final void onError(Throwable e) {
            // The view receives showDialog false, a null logic name, code 0 and the localized
            // network_request_error text. The throwable itself is neither passed on nor logged.
            presenter.view
                    .handleError(false, null, 0, presenter.context.getString(R.string.network_request_error));
        }

        @Override
        public final void onComplete() {
        }
    }

    static class MediaSearchObserver implements Observer<SubscribeRecommendListResult> {
        public final SearchNewsFragmentPresenter presenter;

        public MediaSearchObserver(SearchNewsFragmentPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onSubscribe(Disposable d) {
        }

        @Override
        public final void onNext(SubscribeRecommendListResult result) {
            presenter.view.handleSearchDgMediaResult(result);
        }

        @Override
        public final void onError(Throwable e) {
            // Reports errors the same way as VodSearchObserver, so the view cannot tell which
            // search failed from the arguments.
            presenter.view
                    .handleError(false, null, 0, presenter.context.getString(R.string.network_request_error));
        }

        @Override
        public final void onComplete() {
        }
    }
}
