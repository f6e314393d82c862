/*
 * One class backs many unrelated callbacks: nav item clicks, RxJava consumers for errors and
 * responses, mappers that parse responses or supply fallback values, and zip combiners that merge
 * parallel news and live results. Each instance serves one job, and its mode decides which branch
 * runs in itemClick, single-argument apply and accept. So the mode number must match the interface
 * the instance is registered as. The three-, four- and six-argument apply methods ignore mode and
 * depend only on argument order.
 */
package com.dravator.basic.core.holder;

import android.view.View;

import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.adapter.BaseRecyclerAdapter;
import com.dravator.basic.core.js.JsBridge;
import com.dravator.basic.core.widget.media.XYRadioPlayer;
import com.dravator.basic.dao.appConfig.OnlineManager;
import com.dravator.basic.dao.appConfig.OnlineOnceManager;
import com.dravator.basic.dao.appConfig.OtherStatisticServiceImpl;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.integral.IntegralTaskResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.model.response.user.PhoneListResponse;
import com.dravator.basic.dao.utils.ParseNewsUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Function6;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * Shared handler for nav item clicks and Rx callbacks; {@code mode} selects the behaviour.
 */
public final class RequestCallbackDispatcher implements BaseRecyclerAdapter.OnItemClickListener, Consumer, Function, Function3, Function4, Function6 {
    /**
     * Fixed at construction. The explicit cases of itemClick (0, 1), accept (3 to 5, 7, 11, 12)
     * and single-argument apply (6, 8 to 10, 14 to 28) never share a number.
     */
    public final int mode;

    public RequestCallbackDispatcher(int mode) {
        this.mode = mode;
    }

    @Override
    public void itemClick(int pos, Object obj, View view) {
        // Modes 0 and 1 pick the first and second middle nav holders, and any other value goes to
        // the centre nav holder.
        switch (mode) {
            case 0:
                MiddleNav1Holder.onNavItemClick(pos, obj, view);
                return;
            case 1:
                MiddleNav2Holder.onNavItemClick(pos, obj, view);
                return;
            default:
                MiddleNavCenterHolder.onNavItemClick(pos, obj, view);
                return;
        }
    }

    @Override
    public Object apply(Object arg0) {
        // Each case casts arg0 to what its stream emits, so an instance attached to a stream of
        // another type throws ClassCastException.
        switch (mode) {
            case 6:
                return OnlineManager.resolveOnlineTaskSecond((java.lang.Integer) arg0);
            case 8:
                return OnlineManager.parseKeepOnlineLimit((IntegralTaskResponse) arg0);
            case 9:
                return OnlineManager.fallbackOnlineSecond((Throwable) arg0);
            case 10:
                return OnlineOnceManager.fallbackOnError((Throwable) arg0);
            case 14:
                // Parses the raw body. Only a successful result gets the current time in
                // milliseconds as its save time, and a failed one is returned unstamped.
                NewsContentResult newsContentResult = ParseNewsUtils.parseNewsContent((ResponseBody) arg0);
                if (newsContentResult.isSuccess()) {
                    newsContentResult.setSaveTime(System.currentTimeMillis());
                }
                return newsContentResult;
            case 15:
                Throwable err = (Throwable) arg0;
                // Modes 15, 17, 18, 20 to 22 and 25 to 28 ignore the error and return a one-item
                // Observable holding an empty result, list or map. A stream resuming with it emits
                // an empty value instead of failing.
                return Observable.just(new NewsContentResult());
            case 17:
                Throwable err17 = (Throwable) arg0;
                return Observable.just(new LiveChannelListResult());
            case 18:
                Throwable err18 = (Throwable) arg0;
                return Observable.just(new NewsLiveContentResult());
            case 20:
                Throwable err20 = (Throwable) arg0;
                return Observable.just(new NewsLiveContentResult());
            case 21:
                Throwable err21 = (Throwable) arg0;
                return Observable.just(new NewsLiveContentResult());
            case 22:
                Throwable err22 = (Throwable) arg0;
                return Observable.just(new NewsContentResult());
            case 23:
                // Copies a zipped Object[] into a list in the same order, and every element must
                // be a NewsContentResult. For example, three results give a three-item list, and
                // an empty array gives an empty list.
                ArrayList<NewsContentResult> newsList = new ArrayList<>();
                for (Object newsContentResult1 : (Object[]) arg0) {
                    newsList.add((NewsContentResult) newsContentResult1);
                }
                return newsList;
            case 25:
                Throwable err25 = (Throwable) arg0;
                return Observable.just(new ArrayList<Object>());
            case 26:
                Throwable err26 = (Throwable) arg0;
                return Observable.just(new ArrayList<Object>());
            case 27:
                Throwable err27 = (Throwable) arg0;
                return Observable.just(new HashMap<String, Object>());
            case 28:
                Throwable err28 = (Throwable) arg0;
                return Observable.just(new HashMap<String, Object>());
            default:
                // Numbers with no case, such as 13 or 16, also treat arg0 as an error and fall
                // back to an empty PhoneListResponse.
                Throwable errOther = (Throwable) arg0;
                return Observable.just(new PhoneListResponse());
        }
    }

    @Override
    public Object apply(Object arg0, Object arg1, Object arg2) {
        NewsContentResult newsContentResult = (NewsContentResult) arg0;
        NewsContentResult liveOnResult = (NewsContentResult) arg1;
        NewsContentResult playbackResult = (NewsContentResult) arg2;
        NewsLiveMergeData newsLiveMergeData = new NewsLiveMergeData();
        newsLiveMergeData.setLivePreviewListResult(newsContentResult);
        newsLiveMergeData.setLiveOnListResult(liveOnResult);
        newsLiveMergeData.setLivePlaybackResult(playbackResult);
        return newsLiveMergeData;
    }

    @Override
    public Object apply(Object arg0, Object arg1, Object arg2, Object arg3) {
        // Arguments map in order to the preview, live-on, playback and recommend results.
        NewsLiveContentResult newsLiveContentResult = (NewsLiveContentResult) arg0;
        NewsLiveContentResult newsLiveContentResult1 = (NewsLiveContentResult) arg1;
        NewsLiveContentResult newsLiveContentResult2 = (NewsLiveContentResult) arg2;
        NewsLiveContentResult newsLiveContentResult3 = (NewsLiveContentResult) arg3;
        NewsLiveMergeData2 newsLiveMergeData = new NewsLiveMergeData2();
        newsLiveMergeData.setLivePreviewListResult(newsLiveContentResult);
        newsLiveMergeData.setLiveOnListResult(newsLiveContentResult1);
        newsLiveMergeData.setLivePlaybackResult(newsLiveContentResult2);
        newsLiveMergeData.setLiveRecommendResult(newsLiveContentResult3);
        return newsLiveMergeData;
    }

    @Override
    public Object apply(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
        // The first argument is the top banner result, the next four are preview, live-on,
        // playback and recommend, and the last is the channel list. The setter order differs, but
        // each value lands in its own field.
        NewsContentResult newsContentResult = (NewsContentResult) arg0;
        NewsLiveContentResult newsLiveContentResult = (NewsLiveContentResult) arg1;
        NewsLiveContentResult newsLiveContentResult1 = (NewsLiveContentResult) arg2;
        NewsLiveContentResult newsLiveContentResult2 = (NewsLiveContentResult) arg3;
        NewsLiveContentResult newsLiveContentResult3 = (NewsLiveContentResult) arg4;
        LiveChannelListResult liveChannelListResult = (LiveChannelListResult) arg5;
        NewsLiveMergeData2 newsLiveMergeData2 = new NewsLiveMergeData2();
        newsLiveMergeData2.setTopBannerNewsListResult(newsContentResult);
        newsLiveMergeData2.setLiveChannelListResult(liveChannelListResult);
        newsLiveMergeData2.setLivePreviewListResult(newsLiveContentResult);
        newsLiveMergeData2.setLiveOnListResult(newsLiveContentResult1);
        newsLiveMergeData2.setLivePlaybackResult(newsLiveContentResult2);
        newsLiveMergeData2.setLiveRecommendResult(newsLiveContentResult3);
        return newsLiveMergeData2;
    }

    @Override
    public void accept(Object throwable) {
        // Mode 11 casts to Void, so the only value it can receive is null.
        switch (mode) {
            case 3:
                Throwable throwable3 = (Throwable) throwable;
                JsBridge.onRequestError(throwable3);
                return;
            case 4:
                Disposable disposable = (Disposable) throwable;
                return;
            case 5:
                Throwable throwable5 = (Throwable) throwable;
                XYRadioPlayer.onRequestError(throwable5);
                return;
            case 7:
                Throwable throwable7 = (Throwable) throwable;
                OnlineManager.logTimerError(throwable7);
                return;
            case 11:
                OtherStatisticServiceImpl.handleReportResponse((Void) throwable);
                return;
            case 12:
                Throwable throwable12 = (Throwable) throwable;
                OtherStatisticServiceImpl.handleReportError(throwable12);
                return;
            default:
                Throwable throwable1 = (Throwable) throwable;
                // Any mode without its own case, such as 6 or 13, logs the argument as a warning
                // with a fixed message.
                Logger.warn("媒体短视频商品链接加载失败", throwable1);
                return;
        }
    }
}
