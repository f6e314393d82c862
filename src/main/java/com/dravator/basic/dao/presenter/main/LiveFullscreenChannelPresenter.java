/*
 * Loads a column's live content list and hands it to the view. getLiveChannelList sends the
 * params' getMap map through NewLivePlatformRetrofitManager rather than RetrofitManager. The call
 * runs on the io scheduler, delivers on the main thread and is bound to the view through
 * RxUtils.bindToView. ColumnLiveListObserver then passes the result on to the view, and it reports
 * a failed call as a null list rather than through handleError.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;

import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveFullscreenChannelPresenter extends BasePresenter<LiveFullscreenChannelWrapper.View> implements LiveFullscreenChannelWrapper.Presenter {

    /**
     * constructor
     *
     * @param context context
     * @param view    view
     */
    public LiveFullscreenChannelPresenter(Context context, LiveFullscreenChannelWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isMyUrl, String url, int code, String msg) {
        // Forwards errors reported to the presenter unchanged; failures of getLiveChannelList do
        // not come through here.
        view.handleError(isMyUrl, url, code, msg);
    }

    @Override
    public void getLiveChannelList(ChannelLiveListparams channelLiveListparams) {
        // The service is created from NewLivePlatformRetrofitManager's Retrofit instance, so the
        // request goes to whatever base URL that manager holds, not the one RetrofitManager uses.
        NewLivePlatformRetrofitManager.getInstance().retrofit.create(MainService.class)
                .requestColumnLiveList(channelLiveListparams.getMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new ColumnLiveListObserver(this));
    }

    /**
     * Observer with no presenter attached; its result callbacks only throw.
     */
    static class LiveChannelListObserver implements Observer<LiveChannelListResult> {
        /**
         * onSubscribe
         *
         * @param d Disposable
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * onNext
         *
         * @param liveChannelListResult liveChannelListResult
         */
        @Override
        public void onNext(LiveChannelListResult liveChannelListResult) {
            throw null;
        }

        /**
         * onError
         *
         * @param e e
         */
        @Override
        public void onError(Throwable e) {
            throw null;
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }

    /**
     * The observer getLiveChannelList subscribes; it holds the presenter explicitly and reads its
     * view at each callback.
     */
    static class ColumnLiveListObserver implements Observer<NewsLiveContentResult> {
        public final LiveFullscreenChannelPresenter presenter;

        public ColumnLiveListObserver(final LiveFullscreenChannelPresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * onSubscribe
         *
         * @param d Disposable
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        /**
         * onNext
         *
         * @param newsLiveContentResult newsLiveContentResult
         */
        @Override
        public void onNext(NewsLiveContentResult newsLiveContentResult) {
            // The result goes to handleChannelListById without any null or success check.
            this.presenter.view.handleChannelListById(newsLiveContentResult);
        }

        /**
         * onError
         *
         * @param e e
         */
        @Override
        public void onError(Throwable e) {
            // A failure calls handleChannelList with null instead of handleError, so the view
            // learns of it only through that null and the throwable itself is dropped.
            this.presenter.view.handleChannelList(null);
        }

        /**
         * onComplete
         */
        @Override
        public void onComplete() {

        }
    }
}
