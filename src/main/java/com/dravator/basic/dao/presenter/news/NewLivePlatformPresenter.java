/*
 * Builds RxJava requests for live-stream lists, live channel lists, recommended lives, a carousel
 * and live booking, and delivers the results to a LiveNewAppointWrapper.View. The static loaders
 * pick a Retrofit instance through createService, run on the io scheduler and give errors to a
 * RequestCallbackDispatcher. The instance methods subscribe on the main thread and tie each
 * subscription to the view and fragment. Nested observers then call the view's handleLiveResult,
 * handleLiveMergeResult or handleDoAdvance. The field cachedColumnList is the one piece of shared
 * state. requestNewAppointData fills it ahead of time, and the next requestNewAppointDetail uses
 * it once and clears it.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.core.holder.RequestCallbackDispatcher;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.live.DoAdvanceNewParams;
import com.dravator.basic.dao.model.params.live.LiveNewListParam;
import com.dravator.basic.dao.model.params.live.LiveNewSearchListParams;
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams;
import com.dravator.basic.dao.model.response.LiveChannelListResult;
import com.dravator.basic.dao.model.response.live.DoAdvanceNewResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData2;
import com.dravator.basic.dao.newlive.NewLivePlatformRetrofitManager;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.presenter.main.ResultTransformer;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.news.LiveNewAppointWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 新媒体直播的请求类。
 */
public class NewLivePlatformPresenter extends BasePresenter<LiveNewAppointWrapper.View>  implements LiveNewAppointWrapper.Presenter{

    /**
     * Passed with view to RxUtils.bindUntilDestroy in every subscription this presenter makes.
     */
    public final Fragment fragment;
    /**
     * Replaying channel-list request. It is set only by requestNewAppointData and reset to null
     * when requestNewAppointDetail takes it, so it holds at most one pending result.
     */
    public Observable cachedColumnList;
    public NewLivePlatformPresenter(Context context, LiveNewAppointWrapper.View view, Fragment fragment) {
        super(context, view);
        this.fragment = fragment;
    }

    /**
     * Chooses the Retrofit instance on every call, so a change to ConfigUtils.useNewLivePlatform
     * applies from the next request on.
     */
    public static Object createService(Class clazz) {
        if (ConfigUtils.useNewLivePlatform()) {
            return NewLivePlatformRetrofitManager.getInstance().retrofit.create(clazz);
        } else {
            return RetrofitManager.getInstance().retrofit.create(clazz);
        }
    }
    /**
     * 获取推荐直播列表
     */
    public static Observable loadRecommendLiveList(){
        // No fields are set, so the request carries only what BaseParam supplies by itself.
        BaseParam liveNewListParam = new BaseParam();
        // The dispatcher passed to onErrorResumeNext supplies the observable that replaces this
        // stream when the request fails.
        return ((NewsService) createService(NewsService.class))
                .getRecommendLiveList(liveNewListParam.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new RequestCallbackDispatcher(20));
    }
    /**
     * 请求直播频道列表
     */
    public static Observable loadColumnList() {
        BaseParam baseParam = new BaseParam();
        // Unlike the other loaders, this one sends getMap rather than getMapNotNull.
        return ((MainService) createService(MainService.class))
                .requestColumnList(baseParam.getMap())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new RequestCallbackDispatcher(17));
    }

    /**
     * 通过栏目code，获取直播列表
     */
    public static Observable loadColumnLiveList(int liveState0123,
                                                int pageNum, int pageSize, String channelId) {
        // Column code, page and live state are copied into the request as given, with no checks.
        ChannelLiveListparams param = new ChannelLiveListparams();
        param.setColumnCode(channelId);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setLiveState(liveState0123);
        return ((NewsService) createService(NewsService.class))
                .getColumnLiveListByCode(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new RequestCallbackDispatcher(18));
    }

    /**
     * 按直播状态分页获取直播列表
     */
    public static Observable loadLiveList(int liveState0123,
                                          int pageNum, int pageSize) {
        LiveNewListParam param = new LiveNewListParam();
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        //预约，直播，回看
        param.setLiveState(liveState0123);
        // Same request as requestNewAppointList's bookingState 2 or 3 branch, but with its own
        // error handler and no observer attached.
        return ((NewsService) createService(NewsService.class))
                .getLiveList(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(new RequestCallbackDispatcher(21));
    }

    @Override
    public final void requestNewAppointList(int pageNum, int type, int liveState, int bookingState) {
        LiveNewListParam param = new LiveNewListParam();
        param.setPageNum(pageNum);
        param.setPageSize(type);
        //预约，直播，回看
        param.setLiveState(liveState);
        Observable<NewsLiveContentResult> observable;
        if (bookingState == 2 || bookingState == 3) {
            observable = ((NewsService) createService(NewsService.class))
                    .getLiveList(param.getMapNotNull());
        } else {
            observable = ((NewsService) createService(NewsService.class))
                    .getUserBookingLive(param);
        }
        // Only the last observeOn counts for delivery, so results arrive on the main thread. There
        // is no error handler here, so a failure reaches LiveListObserver.onError and the view
        // gets handleLiveResult(null).
        observable.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view,fragment))
                .subscribe(new LiveListObserver(this));
    }

    /**
     * 预先请求并缓存直播频道列表
     */
    @Override
    public final void requestNewAppointData() {
        // With the channel list disabled nothing is prefetched, and requestNewAppointDetail then
        // uses an empty LiveChannelListResult.
        if (ConfigUtils.showLiveChannelList()) {
            // Further calls do nothing while an earlier prefetch has not yet been used.
            if (cachedColumnList == null) {
                cachedColumnList = loadColumnList().cache();//注册两个，缓存一个。如果不注册观察者，cache没用
                cachedColumnList.compose(RxUtils.bindUntilDestroy(view,fragment)).subscribe();
            }
        }
    }

    @Override
    public final void requestColumnLiveList(int pageNum, int pageSize, int liveState, String code) {
        // Same request as loadColumnLiveList, but without its error handler, so a failure goes to
        // ColumnLiveListObserver and the view receives null.
        ChannelLiveListparams param = new ChannelLiveListparams();
        param.setColumnCode(code);
        param.setPageNum(pageNum);
        param.setPageSize(pageSize);
        param.setLiveState(liveState);
        ((NewsService) createService(NewsService.class))
                .getColumnLiveListByCode(param.getMapNotNull())
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view,fragment))
                .subscribe(new ColumnLiveListObserver(this));
    }

    @Override
    public final void requestColumnLiveMerge(int pageNum, String code) {
        // Live states 1, 2 and 3 are requested for the same column and page. The first uses a page
        // size of 60, the others pageSize.
        Observable<NewsLiveContentResult> observable1 = loadColumnLiveList(1, pageNum, 60, code);
        Observable<NewsLiveContentResult> observable2 = loadColumnLiveList(2, pageNum, pageSize, code);
        Observable<NewsLiveContentResult> observable3 = loadColumnLiveList(3, pageNum, pageSize, code);
        // zip emits only after all four sources have each emitted once, and
        // RequestCallbackDispatcher(16) combines the four results into one NewsLiveMergeData2.
        // Each source carries its own error handler from its loader.
        Observable.zip(observable1, observable2, observable3, loadRecommendLiveList(),
                new RequestCallbackDispatcher(16))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new ColumnLiveMergeObserver(this));
    }

    @Override
    public final void requestNewAppointSearch(LiveNewSearchListParams param) {
        ((NewsService) createService(NewsService.class))
                .findLiveList(param.getMapNotNull())
                .observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new LiveSearchObserver(this));
    }

    @Override
    public final void requestColumnLiveState1(int pageNum, String code) {
        // Only live state 1 of the given column is loaded, 60 per page. ColumnLiveState1Observer
        // only prints errors, so the view gets no call on failure.
        loadColumnLiveList(1, pageNum, 60, code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view,fragment))
                .subscribe(new ColumnLiveState1Observer(this));
    }

    @Override
    public final void requestNewAppointDetail(final int pageNum) {
        List list = ConfigUtils.configList;
        String ChannelId;
        // The configured channel code wins over the site checks. For example, on an ad-carousel
        // site with no config entry the code is "adlb".
        if (AppConfigHas.contains("liveNewBannerChannelCode")) {
            ChannelId = AppConfigString.get("liveNewBannerChannelCode");
        } else if (SiteUtil.isLiveCarouselSite() || SiteUtil.isSharedLiveCarouselSite()) {
            ChannelId = "zb_lunbo";
        } else if (SiteUtil.isAdCarouselSite()) {
            ChannelId = "adlb";
        } else {
            ChannelId = "";
        }
        Observable<NewsContentResult> listObservable;
        //轮播图
        if (TextUtils.isEmpty(ChannelId)) {
            listObservable = Observable.just(new NewsContentResult());
        } else {
            // This always uses RetrofitManager and skips createService, so the carousel comes from
            // the default instance whatever useNewLivePlatform says. The channel code, followed by
            // the .carouseljson suffix, names the file requested.
            listObservable = RetrofitManager.getInstance().retrofit
                    .create(NewsService.class)
                    .requestCarouseListJsonAsync("https://www.portal.example/json/carousel/" + ChannelId + ".carouseljson")
                    .map(new ResultTransformer(6))
                    .onErrorResumeNext(new RequestCallbackDispatcher(22));
        }


        // State 1 asks for 60 items per page and states 2 and 3 ask for pageSize, the same split
        // as requestColumnLiveMerge.
        Observable<NewsLiveContentResult> observable1 = loadLiveList(1, pageNum, 60);
        Observable<NewsLiveContentResult> observable2 = loadLiveList(2, pageNum, pageSize);
        Observable<NewsLiveContentResult> observable3 = loadLiveList(3, pageNum, pageSize);
        Observable recommendObservable = loadRecommendLiveList();
        Observable columnObservable;
        if (ConfigUtils.showLiveChannelList()) {
            // 优先使用预先缓存的频道列表，用过一次即清空
            columnObservable = cachedColumnList;
            if (columnObservable == null) {
                columnObservable = loadColumnList();
            } else {
                // Clearing the cache means the next detail load sends a fresh channel-list request
                // instead of replaying an old result.
                cachedColumnList = null;
            }
        } else {
            columnObservable = Observable.just(new LiveChannelListResult());
        }
        // Nothing reaches the view until the carousel, three live lists, recommendations and
        // channels have each emitted. RequestCallbackDispatcher(19) builds the NewsLiveMergeData2
        // from the six results.
        Observable<NewsLiveMergeData2> merge = Observable.zip(listObservable, observable1, observable2, observable3, recommendObservable
                , columnObservable
                ,
                new RequestCallbackDispatcher(19));
        merge.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new LiveDetailMergeObserver(this));
    }

    @Override
    public final void requestNewAppointUpdate( final int position, int requestCode, String id) {
        // The list position and requestCode travel to BookingObserver as its position and type,
        // and both come back in handleDoAdvance.
        DoAdvanceNewParams param = new DoAdvanceNewParams();
        // The live id and requestCode are sent as the booking's live id and type.
        param.setLiveId(id);
        param.setType(requestCode);
        ((NewsService) createService(NewsService.class))
                .setBooking(param)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view,fragment)).subscribe(new BookingObserver(this, position, requestCode));
    }



    @Override
    public void handleError(boolean isLoadMore, String tag, int statusCode, String errorMsg) {

    }

    /**
     * Feeds live-list pages from requestColumnLiveList to the view. A failure is reported as
     * handleLiveResult(null), so the view must accept null.
     */
    static class ColumnLiveListObserver implements Observer<NewsLiveContentResult> {


        /**
         * Used to reach the view. All the nested observers hold their presenter the same way.
         */
        public final NewLivePlatformPresenter presenter;

        public ColumnLiveListObserver(NewLivePlatformPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            presenter.view.handleLiveResult(null);
        }

        @Override
        public void onNext(NewsLiveContentResult result) {
            presenter.view.handleLiveResult(result);

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * Observer for requestNewAppointList. A failure becomes handleLiveResult(null), the same as in
     * ColumnLiveListObserver.
     */
    static class LiveListObserver implements Observer<NewsLiveContentResult> {


        public final NewLivePlatformPresenter presenter;

        public LiveListObserver(NewLivePlatformPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            presenter.view.handleLiveResult(null);
        }

        @Override
        public void onNext(NewsLiveContentResult result) {
            presenter.view.handleLiveResult(result);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * Observer for requestNewAppointSearch. Search results and failures go to the same view method
     * as list pages, and a failure arrives as null.
     */
    static class LiveSearchObserver implements Observer<NewsLiveContentResult> {


        public final NewLivePlatformPresenter presenter;

        public LiveSearchObserver(NewLivePlatformPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();

            presenter.view.handleLiveResult(null);
        }

        @Override
        public void onNext(NewsLiveContentResult result) {
            presenter.view.handleLiveResult(result);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * 预约和取消预约
     */
    static class BookingObserver implements Observer<DoAdvanceNewResult> {


        /**
         * Index in the view's list, returned as is to handleDoAdvance so the view can update that
         * row.
         */
        public final int position;

        public final NewLivePlatformPresenter presenter;
        /**
         * The requestCode sent as the booking type, also returned in handleDoAdvance.
         */
        public final int type;

        public BookingObserver(NewLivePlatformPresenter presenter, int position, int type) {
            this.presenter = presenter;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onError(Throwable e) {
            // On failure the view is not told, so any booking state it shows stays as it was.
            e.printStackTrace();
        }

        @Override
        public void onNext(DoAdvanceNewResult result) {
            // Only status 200 reaches the view. Any other status ends the booking call without
            // notice.
            if (result.status == 200) {
                presenter.view.handleDoAdvance(position, type);
            }

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * Observer for requestColumnLiveState1. Unlike ColumnLiveListObserver, LiveListObserver and
     * LiveSearchObserver, an error is only printed and the view receives no call.
     */
    static class ColumnLiveState1Observer implements Observer<NewsLiveContentResult> {


        public final NewLivePlatformPresenter presenter;

        public ColumnLiveState1Observer(NewLivePlatformPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(NewsLiveContentResult result) {
            presenter.view.handleLiveResult(result);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * Observer for requestColumnLiveMerge. It gets at most one merged result from the zip, and on
     * error the view receives no call.
     */
    static class ColumnLiveMergeObserver implements Observer<NewsLiveMergeData2> {


        public final NewLivePlatformPresenter presenter;

        public ColumnLiveMergeObserver(NewLivePlatformPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(NewsLiveMergeData2 result) {

            presenter.view.handleLiveMergeResult(result);
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    /**
     * Observer for requestNewAppointDetail. It behaves like ColumnLiveMergeObserver: one merged
     * result goes to handleLiveMergeResult, and errors are only printed.
     */
    static class LiveDetailMergeObserver implements Observer<NewsLiveMergeData2> {


        public final NewLivePlatformPresenter presenter;

        public LiveDetailMergeObserver(NewLivePlatformPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onError(Throwable e) {

            e.printStackTrace();
        }

        @Override
        public void onNext(NewsLiveMergeData2 result) {
            presenter.view.handleLiveMergeResult(result);

        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }
}
