/*
 * Drives the home news screen: it gets channel lists from ChannelUtil's shared cache or through a
 * ChannelUtil load, and builds home-page data by zipping several remote sources into one
 * HomeMergeData that reaches the view on the main thread. A remote source either has a fallback
 * that emits an empty result on error, or its failure makes the whole merged load deliver an empty
 * HomeMergeData. loadHome combines two carousels with a function-channel list, while
 * loadSgyFrequentServices adds a filtered news list and the user's frequent services, deleting
 * those services once on the first app start. loadUserFrequentServices loads only the frequent
 * services, using a mini-program endpoint for one site variant. State shared with other code lives
 * in ChannelUtil's static cache and listener and in a first-open preference flag.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.SGYHomeMergeData;
import com.dravator.basic.dao.model.response.news.MiniProgramBeanResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.model.response.news.ServiceBeanResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.AppIdUtils;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.MainNewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class MainNewsFragmentPresenter extends BasePresenter<MainNewsFragmentWrapper.View> implements MainNewsFragmentWrapper.Presenter {


    public MainNewsFragmentPresenter(Context context, MainNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void getChannelList(ChannelListParams params) {
        // The cache is keyed by the parent id from params.getPid(), so lists for different parents
        // are cached and reloaded independently.
        boolean has = ChannelUtil.hasCachedChannel(params.getPid());
        if (has){
            ChannelListResult cacheResult = ChannelUtil.resultMap.get(params.getPid());
            // A cached entry with an empty id is treated as incomplete and reloaded. Only a cached
            // entry with a non-empty id is shown directly, after filterInnerTestChannels, whereas
            // results reaching the listeners in this method are forwarded as received.
            if (TextUtils.isEmpty(cacheResult.getId())){
                ChannelUtil.loadChannelList(context, params, new ChannelUtil.OnChannelLoadedListener() {
                    @Override
                    public void onChannelLoaded(final ChannelListResult channelListResult) {
                        // The load finishes asynchronously, so the view may be gone by then; the
                        // null check drops the result in that case.
                        if (view != null) {
                            view.handleChannelResult(channelListResult);
                        }
                    }
                });
            } else if (view != null){
                view.handleChannelResult(ChannelUtil.filterInnerTestChannels(cacheResult));
            }
        } else {
            // When the requested parent equals ChannelUtil.channelId, no request is started here.
            // Instead the listener is stored in the single static ChannelUtil.loadedListener
            // field, replacing any listener set before, so only the latest caller is reached
            // through it.
            if (TextUtils.equals(ChannelUtil.channelId, params.getPid())) {
                ChannelUtil.loadedListener = new ChannelUtil.OnChannelLoadedListener() {

                    @Override
                    public void onChannelLoaded(ChannelListResult channelListResult) {
                        if (view != null) {
                            view.handleChannelResult(channelListResult);
                        }
                    }
                };
            }else {
                // Any other uncached parent starts a fresh load whose result goes straight to the
                // view.
                ChannelUtil.loadChannelList(context, params, new ChannelUtil.OnChannelLoadedListener() {
                    @Override
                    public void onChannelLoaded(final ChannelListResult channelListResult) {
                        if (view != null) {
                            view.handleChannelResult(channelListResult);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void saveChannelList(ChannelListParams params, ChannelListResult channelListResult) {
        // A new LocalDataManager bound to the presenter's context is created on every call.
        new LocalDataManager(context).saveChannelList(params, channelListResult);
    }

    @Override
    public void handleError(boolean success, String options, int position, String channelId) {

    }

    /**
     * Holder for the merged home response. Each load fills only its own fields: loadHome leaves
     * serviceBean and newsContent null, and both error paths deliver an instance whose fields are
     * all null, so view code has to null-check each field.
     */
    public static class HomeMergeData {

        public NewsContentResult topCarousel;
        public ChannelListResult channelList;
        public NewsContentResult centerCarousel;
        public ServiceBeanResult serviceBean;
        public NewsContentResult newsContent;

    }

    @Override
    public void loadHome() {
       Observable<NewsContentResult> topCarouselObservable = loadCarousel("top_lunbo");
        ChannelListParams params=new ChannelListParams();
        params.setCode("sy_gongneng");
        // Declared with the raw Observable type so both branches fit; the zip lambda then receives
        // its item as a ChannelListResult.
        Observable stickObservable ;
        // In data-safe mode no channel request is made, and a single empty ChannelListResult is
        // emitted in its place.
        if (!AppThemeInstance.getInstance().isOpenDataSafeMode()){
            stickObservable = ChannelUtil.requestChannelList(context,params);
        }else {
            stickObservable=Observable.just(new ChannelListResult());
        }
        Observable<NewsContentResult> centerCarouselObservable = loadCarousel("center_lunbo");

        // zip emits once, after each of the three sources has given its first item; a source that
        // completes without an item ends the load with no onNext. Both carousels fall back to an
        // empty result in loadCarousel, so an error from the channel request ends the load in
        // onError. The chain then subscribes on the io scheduler and delivers results on the main
        // thread.
        Observable.zip(topCarouselObservable, stickObservable, centerCarouselObservable, (NewsContentResult top, ChannelListResult channels, NewsContentResult center) -> {
                    HomeMergeData homeMergeData = new HomeMergeData();
                    homeMergeData.topCarousel = top;
                    homeMergeData.channelList = channels;
                    homeMergeData.centerCarousel = center;
                    return homeMergeData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<HomeMergeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HomeMergeData homeMergeData) {
                        view.handleHomeResult(homeMergeData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view is called on failure too, so handleHomeResult runs once per
                        // load whether it succeeds or not.
                        view.handleHomeResult(new HomeMergeData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void loadUserFrequentServices() {
        // For site variant 37 the mini-program endpoint is used and its result goes to a separate
        // view callback; the return below keeps the default request from also running.
        if (SiteUtil.isSiteVariant37()){
            // The request carries the base parameters plus the app id as deviceId.
            HashMap<String, String> requestParams = new BaseParam().getMap();
            requestParams.put("deviceId", AppIdUtils.getAppId());
            Observable<MiniProgramBeanResult> miniservice = RetrofitManager.getInstance().retrofit.create(NewsService.class).getminiUserFrequentService(requestParams);
            miniservice.subscribeOn(Schedulers.io())
                    .map(result -> (MiniProgramBeanResult) result)
                    .onErrorResumeNext(new Function<Throwable, Observable<MiniProgramBeanResult>>() {
                        @Override
                        public Observable<MiniProgramBeanResult> apply(Throwable throwable) throws Exception {
                            MiniProgramBeanResult result=new MiniProgramBeanResult();
                            return Observable.just(result);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(view))
                    .subscribe(new Observer<MiniProgramBeanResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(MiniProgramBeanResult miniProgramBeanResult) {
                            view.handleSGYUserFrequentServiceResult(miniProgramBeanResult);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            return;
        }
        // loadUserFrequent already turns request errors into an empty ServiceBeanResult, so this
        // onError only sees failures raised after that point in the chain.
        loadUserFrequent().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<ServiceBeanResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ServiceBeanResult serviceBeanResult) {
                        view.handleUserFrequentServiceResult(serviceBeanResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Static, so loadSgyFrequentServices can reuse it inside its own chains. A failed request
     * becomes a single empty ServiceBeanResult, so this source never ends a zip with an error.
     */
    public static  Observable<ServiceBeanResult> loadUserFrequent() {
        HashMap<String, String> params = new BaseParam().getMap();
        params.put("deviceId", AppIdUtils.getAppId());
        return RetrofitManager.getInstance().retrofit.create(NewsService.class).getUserFrequentService(params)
                .subscribeOn(Schedulers.io())
                .map(result -> (ServiceBeanResult) result)
                .onErrorResumeNext(new Function<Throwable, Observable<ServiceBeanResult>>() {
                    @Override
                    public Observable<ServiceBeanResult> apply(Throwable throwable) throws Exception {
                        return Observable.just(new ServiceBeanResult());
                    }
                });
    }

    @Override
    public void loadSgyFrequentServices() {
        Observable<NewsContentResult> topCarouselObservable = loadCarousel("jiaxiu_home_top_channel");
        // This news-list request has no error fallback, so its failure fails the whole zip below
        // and the view receives an empty HomeMergeData.
        Observable<NewsContentResult> mediaObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .requestNewsContentAsync("https://www.citynews.example/json/channel/jiaxiu_home_top_channel/list.json")
                .subscribeOn(Schedulers.io())
                .map(body -> {
                    // The list is filtered inside the parsed object, so the same filtered object
                    // is what this map returns.
                    NewsContentResult parseBody = ParseNewsUtils.parseBody(body);
                    List<NewsItemBean> list = parseBody.getList();
                    // For items with isTop values 0, 1 and 3, the item with 0 is dropped and the
                    // other two stay in their order.
                    if (list != null && !list.isEmpty()) {
                        // Items with isTop below 1 are removed in place.
                        list.removeIf(item -> item.getIsTop() < 1);
                    }
                    return parseBody;
                });

        ChannelListParams params=new ChannelListParams();
        params.setCode("jiaxiu_home_channel_center");
        Observable<ChannelListResult> stickObservable = ChannelUtil.requestChannelList(context, params);
        // The flag defaults to true, so on a run with no stored value the frequent services are
        // first deleted and then reloaded.
        boolean isFirstStart = SPUtils.getBooleanWithDefault(context, "JXXW_FIRST_OPEN_APP", true);
        Observable<ServiceBeanResult> serviceBeanResultObservable;
        if (isFirstStart) {
            HashMap<String, String> requestParams = new BaseParam().getMap();
            // A logged-out user is identified by the app id sent as userId; a logged-in user's
            // request carries only the base parameters.
            if (!UserCache.getInstance().isLogin()) {
                requestParams.put("userId", AppIdUtils.getAppId());
            }
            // The flag is written false before the delete request is even subscribed, so the
            // delete is attempted on one run only, even if it fails.
            SPUtils.putBoolean2(context, "JXXW_FIRST_OPEN_APP", false);

            // Whether the delete succeeds or fails, the chain continues with loadUserFrequent, so
            // this source still emits one ServiceBeanResult. The flatMap runs on the main thread
            // because of the observeOn before it, while loadUserFrequent subscribes on the io
            // scheduler itself.
            serviceBeanResultObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class).delUserFrequentService(requestParams)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<BaseResponse, Observable<ServiceBeanResult>>() {
                        @Override
                        public Observable<ServiceBeanResult> apply(BaseResponse baseResponse) throws Exception {
                            return loadUserFrequent();
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, Observable<ServiceBeanResult>>() {
                        @Override
                        public Observable<ServiceBeanResult> apply(Throwable throwable) throws Exception {
                            return loadUserFrequent();
                        }
                    });
        } else {
            serviceBeanResultObservable = loadUserFrequent();
        }
        Observable<NewsContentResult> centerCarouselObservable = loadCarousel("jiaxiu_home_banner");
        // zip waits for one item from each of the five sources. The carousels and the services
        // source recover from their own errors, so an error from the news list or the channel
        // request is what ends the load in onError.
        Observable.zip(topCarouselObservable, mediaObservable, stickObservable, serviceBeanResultObservable, centerCarouselObservable,
                (NewsContentResult top, NewsContentResult media, ChannelListResult channels, ServiceBeanResult services, NewsContentResult center) -> {
                    HomeMergeData homeMergeData = new HomeMergeData();
                    homeMergeData.topCarousel = top;
                    homeMergeData.newsContent = media;
                    homeMergeData.channelList = channels;
                    homeMergeData.serviceBean = services;
                    homeMergeData.centerCarousel = center;
                    return homeMergeData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToView(view))
                .subscribe(new Observer<HomeMergeData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HomeMergeData homeMergeData) {
                        view.handleHomeResult(homeMergeData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // As in loadHome, a failed load still reaches the view, here as a
                        // HomeMergeData with every field null.
                        view.handleHomeResult(new HomeMergeData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the carousel address from carouselName and parses the body with
     * ParseNewsUtils.parseBody. Any request or parse error becomes one empty NewsContentResult, so
     * carousels never fail a zip that includes them. No scheduler is set here, so the caller's
     * subscribeOn decides the thread.
     */
    public static Observable<NewsContentResult> loadCarousel(String carouselName) {
        return RetrofitManager.getInstance().retrofit.create(NewsService.class).requestCarouseListJsonAsync("https://www.citynews.example/json/carousel/" + carouselName + ".carouseljson")
                .map(ParseNewsUtils::parseBody)
                .onErrorResumeNext((Throwable th) -> Observable.just(new NewsContentResult()));
    }

    static class HomeMergeDataObserver implements Observer<MainNewsFragmentPresenter.HomeMergeData> {
        HomeMergeDataObserver() {
        }

        public void onSubscribe(Disposable d) {
        }

        public void onNext(MainNewsFragmentPresenter.HomeMergeData homeMergeData) {
            throw null;
        }

        public void onError(Throwable e) {
            e.printStackTrace();
            throw null;
        }

        public void onComplete() {
        }
    }

    static class SgyHomeMergeDataObserver implements Observer<SGYHomeMergeData> {
        SgyHomeMergeDataObserver() {
        }

        public void onSubscribe(Disposable d) {
        }

        public void onNext(SGYHomeMergeData homeMergeData) {
            throw null;
        }

        public void onError(Throwable e) {
            e.printStackTrace();
            throw null;
        }

        public void onComplete() {
        }
    }

    static class SecondSgyHomeMergeDataObserver implements Observer<SGYHomeMergeData> {
        SecondSgyHomeMergeDataObserver() {
        }

        public void onSubscribe(Disposable d) {
        }

        public void onNext(SGYHomeMergeData homeMergeData) {
            throw null;
        }

        public void onError(Throwable e) {
            e.printStackTrace();
            throw null;
        }

        public void onComplete() {
        }
    }

    static class MiniProgramErrorFallback implements Function<Throwable, Observable<MiniProgramBeanResult>> {
        MiniProgramErrorFallback() {
        }

        public Observable<MiniProgramBeanResult> apply(Throwable throwable) throws Exception {
            throw null;
        }
    }

    static class MiniProgramResponseFunction implements Function<BaseResponse, Observable<MiniProgramBeanResult>> {
        MiniProgramResponseFunction() {
        }

        public Observable<MiniProgramBeanResult> apply(BaseResponse baseResponse) throws Exception {
            throw null;
        }
    }
}
