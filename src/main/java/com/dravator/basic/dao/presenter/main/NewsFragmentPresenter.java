/*
 * Loads a news channel's content for a fragment and hands each result to the view. Page loads run
 * loadChannelNews → loadChannelInfo → loadChannelNewsWithOptions, which on page 1 may fetch a
 * version response first, then loadChannelData. loadChannelData zips banner, list, style-card and
 * sticky sources into one merged result. Other paths build Retrofit/RxJava pipelines bound to the
 * view's lifecycle, or call sendRequest, whose logic results onSuccess routes by logic class name.
 * channel, pageNum, versionResponse and requestTime are set by the load methods and read later by
 * buildNewsParams, getCarouselObservable and mergeAdverts, so a load must set channel and pageNum
 * before those run.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetNewsBySiteCodeLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetContentSearchV2Params;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertSpaceBean;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelListResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.ActivitySignInUtil;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.AppIdUtils;
import com.dravator.basic.dao.utils.ChannelStationMapper;
import com.dravator.basic.dao.utils.ChannelUtil;
import com.dravator.basic.dao.utils.ConfigUtils;
import com.dravator.basic.dao.utils.ParseNewsUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Implements the wrapper's Presenter contract for a NewsFragmentWrapper.View. The view and context
 * used by every request below come from BasePresenter.
 */
public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View>
        implements NewsFragmentWrapper.Presenter {
    /**
     * The channel being loaded. It is null until a load method sets it, and mergeAdverts,
     * buildNewsParams and getCarouselObservable read it without a null check. requestNewsList can
     * replace it with the first channel returned by a code lookup.
     */
    public ChannelBean channel;
    /**
     * Page number used when building requests. Page 1 resets requestTime and is the only page that
     * fetches a version response, carousel, style cards or sticky items. requestRecommendNewsList
     * writes pageIndex instead of this field.
     */
    public int pageNum;
    /**
     * Read here only for a channel's last local update time, which decides whether page 1 checks
     * the version file.
     */
    public final LocalDataManager localDataManager;
    /**
     * Stays null when the two-argument constructor is used; it is passed with the view to
     * RxUtils.bindUntilDestroy in every subscription.
     */
    public Fragment fragment;

    /**
     * Static, so one list is shared by every presenter instance. recordResult replaces its
     * contents while holding LOCK, and readers need the same lock to never see it half cleared or
     * half refilled. It is raw-typed, so any element type fits.
     */
    public static final ArrayList RESULT_LIST = new ArrayList<>();
    /**
     * Monitor that guards RESULT_LIST across presenter instances and threads.
     */
    public static final Object LOCK = new Object();
    /** Ids of the type-22 style cards that are not shown again. */
    public static final java.util.Set<String> removedCardIds = new java.util.HashSet<>();
    public static final String TAG = "NewsFragmentPresenter";

    /**
     * Keeps the fragment so RxUtils.bindUntilDestroy can tie subscriptions to it as well as to the
     * view.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view, Fragment fragment) {
        super(context, view);
        localDataManager = new LocalDataManager(context);
        this.fragment = fragment;
    }

    /**
     * Leaves fragment null, so lifecycle binding gets only the view plus a null fragment.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
        localDataManager = new LocalDataManager(context);
    }

    /**
     * Added to each advert's zero-based position in mergeAdverts before the position is compared
     * with the page's index range. With an offset of 2, an advert at station 5 is treated as
     * absolute index 6.
     */
    public int positionOffset;
    public int currentPosition;
    /** Pinned, secretary and mayor items pulled to the top of the last page. */
    public int pinnedCount;
    /** The previous list's items by id, so style cards keep their loaded data. */
    public final HashMap<String, NewsItemBean> newsItemMap = new HashMap<>();

    /** Keeps the last merged list. */
    public void recordResult(NewsContentResult result) {
        // Clearing and refilling happen inside one lock so the swap is atomic to other holders of
        // LOCK. A result with a null list leaves RESULT_LIST empty rather than keeping the
        // previous list.
        synchronized (LOCK) {
            RESULT_LIST.clear();
            if (result.getList() != null) {
                RESULT_LIST.addAll(result.getList());
            }
        }
    }

    /**
     * The channel must be stored before the request goes out. The GetChannelAllContentsLogic
     * branch of onSuccess calls mergeAdverts, which reads channel.getId().
     */
    @Override
    public void loadAllChannelContents(ChannelBean channelBean, GetChannelAllContentsParams params) {
        channel = channelBean;
        sendRequest(params, GetChannelAllContentsLogic.class);
    }

    /**
     * Passes the error through unchanged; the direction and operation tag are interpreted by the
     * view.
     */
    @Override
    public void handleError(boolean isDataJsonResponse, String operationTag, int direction, String errorMessage) {
        view.handleError(isDataJsonResponse, operationTag, direction, errorMessage);
    }

    /**
     * Carries one list request through the list pipeline. result is the parsed page. path holds
     * the JSON path only when the request went to a JSON file, else null. timestamp is set to
     * requestTime. recommendResult is filled only on page 1 of a recommend channel. A fresh
     * instance with a null result is what requestNewsList emits on any failure.
     */
    public static class NewsListRequestData {
        public NewsContentResult result;
        public String path;
        public long timestamp;
        public NewsContentResult recommendResult;
    }

    /**
     * Output of the zip steps. listResult is the news page, and otherResult holds the
     * carousel/banner result read by loadChannelData and loadChannelPage.
     */
    public static class NewsMergeData {
        public NewsContentResult listResult;
        public NewsContentResult otherResult;
        public NewsListRequestData requestData;
    }

    /**
     * Returns false only when all of these hold: the result has at least one item; the page is 1;
     * the channel is first (index 0) or site variant 20 applies; both top-news style and top-news
     * count are nonzero; common top news is disabled. For example: page 1, index 0, style 1, count
     * 3, no "enableCommonTopNews" config, site variant 52 gives false. A null or empty list always
     * gives true.
     */
    public boolean shouldShowNews(final NewsContentResult newsContentResult) {
        if (newsContentResult != null && newsContentResult.getList() != null && !newsContentResult.getList().isEmpty()) {
            if (pageNum == 1 && ((channel != null && channel.getIndex() == 0) || SiteUtil.isSiteVariant20())) {
                // An explicit "enableCommonTopNews" config wins. Without one, site variant 52
                // forces false, and otherwise the theme setting decides.
                boolean enableCommonTopNews = AppConfigHas.hasAppConfig("enableCommonTopNews")
                        ? AppConfigBoolean.getAppConfigBoolean("enableCommonTopNews") : SiteUtil.isSiteVariant52() ? false : AppThemeInstance.getInstance().isEnableCommonTopNews();
                if (ConfigUtils.getTopNewsStyle() != 0 && ConfigUtils.getTopNewsNum() != 0 && !enableCommonTopNews) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Number of items already shown before the current page; mergeAdverts treats it as the
     * absolute index of the page's first item. It is reset to 0 when a page-1 channel-all-contents
     * result arrives.
     */
    public int loadedCount;
    /** Leader cards handed to the view. */
    public int leaderCardCount;

    /**
     * Routes each logic result by comparing logicName with the class names of the logic types used
     * by sendRequest. The GetChannelAllContents and GetNewsBySiteCode names are matched ignoring
     * case and the others exactly. A name matching none of the branches is ignored without any
     * view call.
     */
    @Override
    public void onSuccess(String logicName, BaseResponse response, Parcelable params) {
        if (FollowMediaLogic.class.getName().equals(logicName)) {
            view.handleAddFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            view.handleCancelFollowSubscribe((CommonResponse) response, (FollowMediaParams) params);
        } else if (RequestBannerResultLogic.class.getName().equals(logicName)) {
            view.handleBannerResult((NewsContentResult) response);
        } else if (RequestNewsListResultLogic.class.getName().equals(logicName)) {
            view.handleNewsListResult((NewsContentResult) response);
        } else if (RequestChannelInfoLogic.class.getName().equals(logicName)) {
            view.handleChannelInfo((ChannelInfoResponse) response);
        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicName)) {
            GetChannelAllContentsParams params1 = (GetChannelAllContentsParams) params;
            // Page 1 starts the absolute index count again. Without the reset, adverts on a
            // refreshed first page would be measured against the old total and skipped.
            if (params1.getPageNum() == 1) {
                loadedCount = 0;
            }
            NewsContentResult result = (NewsContentResult) response;
            // Adverts are merged into the result before the view sees it, so the list handed over
            // already contains them.
            mergeAdverts(result);
            view.handleNewsListResult(result);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(logicName)) {
            view.handleNewsListResult((NewsContentResult) response);
        } else if (NewsLiveProgramLogic.class.getName().equals(logicName)) {
            view.handleNewsLiveProgramList((NewsLiveProgramResponse) response);
        } else if (RequestStyleCardContentsLogic.class.getName().equals(logicName)) {
            view.handleStyleCardContents((NewsContentResult) response);
        } else if (RequestPraiseVideoListResultLogic.class.getName().equals(logicName)) {
            view.handleNewsListResult((NewsContentResult) response);
        }
    }

    /**
     * Stores the cache flag before loading so code that runs later on this presenter can read it.
     */
    @Override
    public void loadChannelNews(ChannelBean channelBean, int currentPageNum, boolean useCache) {
        this.useCache = useCache;
        loadChannelInfo(channelBean, currentPageNum);
    }

    /**
     * Inserts this channel's "CONTENT_LIST_PAGE" adverts into one page of results at absolute list
     * indexes. count starts at loadedCount plus the page size and grows with each placement. An
     * advert whose index equals count is appended. One inside [loadedCount, count) is inserted at
     * index minus loadedCount. Any other advert belongs to another page and is dropped. Example:
     * loadedCount 10 with 10 items gives count 20. Station 13 goes to list slot 2 and count
     * becomes 21. Station 22 (index 21) is then appended, and station 5 (index 4) is skipped.
     */
    public void mergeAdverts(NewsContentResult newsContentResult) {
        AdvertManager advertManager = AdvertManager.getInstance();
        // Requires channel to be set; an empty channel id means no adverts are looked up at all.
        String channelId = channel.getId();
        List<NewsItemBean> advertList = null;
        if (!TextUtils.isEmpty(channelId)) {
            AdvertSpaceBean spaceBean = advertManager.getAdvertSpace("CONTENT_LIST_PAGE");
            if (spaceBean != null) {
                List<AdvertBean> adverts = advertManager.selectAdverts("CONTENT_LIST_PAGE", channelId, spaceBean.getAdvertList());
                if (adverts != null && !adverts.isEmpty()) {
                    // adverts are inserted in the order of their channel station
                    adverts.sort(Comparator.comparingInt(new ChannelStationMapper()));
                    advertList = new ArrayList<>();
                    for (AdvertBean advertBean : adverts) {
                        NewsItemBean item = new NewsItemBean();
                        // The prefix keeps an advert item's id distinct from a news item whose id
                        // equals the advert's own id.
                        item.setId("ad-" + advertBean.getId());
                        item.setAdvertBean(advertBean);
                        item.setContentType(40000);
                        // Station minus one gives the zero-based absolute index, so station 1 maps
                        // to index 0.
                        item.setPosition(advertBean.getChannelStation() - 1);
                        advertList.add(item);
                    }
                }
            }
        }
        // With no adverts to place, the result is left exactly as received, including a null list.
        if (advertList == null || advertList.isEmpty()) {
            return;
        }
        List<NewsItemBean> list = newsContentResult.getList();
        int length = 0;
        // A null list is replaced by a new empty list stored on the result. That makes count equal
        // loadedCount, so only an advert at exactly that index can be placed (appended).
        if (list == null) {
            list = new ArrayList();
            newsContentResult.setList(list);
        } else {
            length = list.size();
        }
        int count = loadedCount + length;
        for (NewsItemBean advert : advertList) {
            int pos = advert.getPosition() + positionOffset;
            if (pos == count) {
                list.add(advert);
                count++;
                // The show is reported only for adverts actually placed, not for those skipped as
                // belonging to other pages.
                AdvertManager.getInstance().onAdvertShow(advert.getAdvertBean());
            } else {
                if (pos >= loadedCount && pos < count) {
                    list.add(pos - loadedCount, advert);
                    count++;
                    AdvertManager.getInstance().onAdvertShow(advert.getAdvertBean());
                }
            }
        }
    }

    /**
     * Delegates loading to ChannelUtil, passing a NewsListMerger built on this presenter as the
     * handler.
     */
    @Override
    public void loadChannelListByCode(ChannelListParams params) {
        ChannelUtil.loadChannelList(context, params, new NewsListMerger(this));
    }


    @Override
    public void loadChannelListWithParams(ChannelListParams channelParams, ChannelListParams channelParams2) {
        // zip emits only after both channel-list requests emit, and ResultTransformer(9) combines
        // the pair into one ChannelListResult. onError is empty, so if either request fails the
        // view gets no call.
        Observable.zip(ChannelUtil.requestChannelList(context, channelParams), ChannelUtil.requestChannelList(context, channelParams2), new ResultTransformer(9))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<ChannelListResult>() {
                    @Override
                    public void onNext(ChannelListResult channelListResponse) {
                        view.handleChannelListByCode(channelListResponse);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });


    }


    /**
     * Picks which sections to load. A first-basic-function app loads carousel, sticky and list but
     * no style cards. The "fj_search_voice" channel loads only the list. Every other channel loads
     * all four sections.
     */
    @Override
    public void loadChannelInfo(ChannelBean channel, int pageNum) {
        if (ConfigUtils.isFirstBasicFunction(context)) {
            loadChannelNewsWithOptions(true, false, true, true, channel, pageNum);
        } else {
            if ("fj_search_voice".equals(channel.getAlias())) {
                loadChannelNewsWithOptions(false, false, false, true, channel, pageNum);
            } else {
                loadChannelNewsWithOptions(true, true, true, true, channel, pageNum);
            }
        }
    }

    /**
     * A null channel sends an empty result to the view at once, provided a view is attached.
     */
    @Override
    public void loadChannelSection(ChannelBean channelBean, int pageNum) {
        if (channelBean == null) {
            if (view != null) {
                view.handleNewsListResult(new NewsContentResult());
            }
            return;
        }
        channel = channelBean;
        this.pageNum = pageNum;
        GetContentSearchV2Params params = new GetContentSearchV2Params();
        params.setChannelIds(channelBean.getId());
        params.setPageNum(pageNum);
        // Page size precedence: the "newsPageSize" config, else 25 for large-page sites, else 10.
        int pageSize = AppConfigHas.hasAppConfig("newsPageSize")
                ? AppConfigInt.getAppConfigInt("newsPageSize") : SiteUtil.isLargePageSizeSite() ? 25 : 10;
        params.setPageSize(pageSize);
        params.setStartDate(channelBean.getStartDate());
        params.setEndDate(channelBean.getEndDate());
        RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .getChannelAllContentsV2Async(params.getMapNotNull())
                .map(new ResultTransformer(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        view.handleNewsListResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request also reaches the view as an empty result, so the view
                        // is not left waiting on this page.
                        view.handleNewsListResult(new NewsContentResult());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Static, so it uses no presenter state; the device's app id is sent as deviceId. The final
     * onErrorResumeNext turns any upstream failure into an empty list, so subscribers never see
     * onError from this source.
     */
    public static Observable loadFrequentServices() {
        BaseParam param = new BaseParam();
        HashMap<String, String> map = param.getMap();
        String appId = AppIdUtils.getAppId();
        map.put("deviceId", appId);
        return RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .getminiUserFrequentService(map)
                .subscribeOn(Schedulers.io())
                .map(new ResultTransformer(13))
                .onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                    @Override
                    public ObservableSource apply(Throwable throwable) throws Exception {
                        return Observable.just(new ArrayList<>());
                    }
                });
    }

    @Override
    public void loadFrequentMiniProgramServices() {
        Observable loadMiniProgramObservable;
        // The flag defaults to true, so a device with no stored value counts as a first open.
        boolean isFirstOpenApp = SPUtils.getBooleanWithDefault(context, "JXXW_FIRST_OPEN_APP", true);

        if (isFirstOpenApp) {
            BaseParam param = new BaseParam();
            HashMap<String, String> map = param.getMap();
            // A userId is added only for logged-out users, using the app id; logged-in requests
            // rely on whatever BaseParam already holds.
            if (!UserCache.getInstance().isLogin()) {
                map.put("userId", AppIdUtils.getAppId());
            }
            // The flag is cleared before the delete request runs, so a failed or interrupted
            // delete is not tried again on the next launch.
            SPUtils.putBoolean2(context, "JXXW_FIRST_OPEN_APP", false);
            loadMiniProgramObservable = ((Observable) RetrofitManager.getInstance().retrofit.create(NewsService.class)
                    .delminiUserFrequentService(map))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Object, ObservableSource>() {
                        @Override
                        public ObservableSource apply(Object o) throws Exception {
                            return loadFrequentServices();
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, ObservableSource>() {
                        @Override
                        public ObservableSource apply(Throwable throwable) throws Exception {
                            return loadFrequentServices();
                        }
                    });
        } else {
            loadMiniProgramObservable = loadFrequentServices();
        }
        loadMiniProgramObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<List>() {
                    @Override
                    public void onNext(List miniProgramInfoResponses) {
                        // A null or empty list leaves the view's current mini programs in place
                        // instead of clearing them.
                        if (miniProgramInfoResponses != null && !miniProgramInfoResponses.isEmpty()) {
                            view.updateMiniPrograms(miniProgramInfoResponses);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadChannelNewsWithOptions(final boolean enableCarousel, final boolean enableStyleCard, final boolean enableSticky, final boolean enableNewsList, ChannelBean channelBean, int pageNum) {
        channel = channelBean;
        this.pageNum = pageNum;
        if (pageNum == 1) {
            String path = channelBean.getVersionPath();
            boolean skipVersionCheck = AppConfigHas.hasAppConfig("skipNewsListVersionJson")
                    ? AppConfigBoolean.getAppConfigBoolean("skipNewsListVersionJson") : SiteUtil.isSiteVariant23();
            if (skipVersionCheck) {
                // Resetting to an empty response means the L, S and C values that buildNewsParams,
                // style cards and carousel send come from an empty response, not a stale one.
                versionResponse = new NewsVersionResponse();
            }
            if (skipVersionCheck || TextUtils.isEmpty(path) || TextUtils.equals(channelBean.getSourceType(), "other")) {
                loadChannelData(enableCarousel, enableStyleCard, enableSticky, enableNewsList);
            } else {
                if (enableNewsList && !TextUtils.isEmpty(channelBean.getId())) {
                    String channelId = channelBean.getId();
                    // without locally cached data the version check is skipped
                    if (TextUtils.isEmpty(channelId) || localDataManager.getLastUpdateTime(channelId) <= 0L) {
                        versionResponse = new NewsVersionResponse();
                        // The shared response is cleared for the first channel so a later page-1
                        // load of it does not reuse a response that was never consumed.
                        if (channelBean.getIndex() == 0) {
                            ChannelUtil.versionResponse = null;
                        }
                        loadChannelData(enableCarousel, enableStyleCard, enableSticky, enableNewsList);
                        return;
                    }
                }
                if (channelBean.getIndex() == 0) {
                    NewsVersionResponse cachedVersion = ChannelUtil.versionResponse;
                    if (cachedVersion == null) {
                        requestNewsVersion(enableCarousel, enableStyleCard, enableSticky, path, enableNewsList);
                    } else {
                        versionResponse = cachedVersion;
                        // The shared response is consumed once: clearing it makes the next page-1
                        // load of the first channel fetch a fresh version.
                        ChannelUtil.versionResponse = null;
                        loadChannelData(enableCarousel, enableStyleCard, enableSticky, enableNewsList);
                    }
                } else {
                    requestNewsVersion(enableCarousel, enableStyleCard, enableSticky, path, enableNewsList);
                }
            }
        } else {
            loadChannelData(false, false, false, enableNewsList);
        }
    }

    /**
     * Same as loadChannelNewsWithOptions with the news list always enabled.
     */
    @Override
    public void loadChannelNewsWithFlags(boolean hasCarousel, boolean hasStyleCard, boolean hasSticky, ChannelBean channelBean, int pageNum) {
        loadChannelNewsWithOptions(hasCarousel, hasStyleCard, hasSticky, true, channelBean, pageNum);
    }

    /**
     * Fetches the version file at path. Success stores the response and failure substitutes an
     * empty one; both go on to loadChannelData, so a version failure does not block content. If
     * the subscription is disposed by the lifecycle first, loadChannelData is not reached.
     */
    public void requestNewsVersion(final boolean enableCarousel, final boolean enableStyleCard, final boolean enableSticky, String path, final boolean enableNewsList) {
        RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .requestNewsVersionAsync(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<NewsVersionResponse>() {
                    @Override
                    public void onNext(NewsVersionResponse newsVersionResponse) {
                        versionResponse = newsVersionResponse;
                        loadChannelData(enableCarousel, enableStyleCard, enableSticky, enableNewsList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        versionResponse = new NewsVersionResponse();
                        loadChannelData(enableCarousel, enableStyleCard, enableSticky, enableNewsList);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static final Object EMPTY_VALUE = new Object();
    public boolean useCache;
    /**
     * Time of the latest page-1 list request. Later pages reuse it in their params and timestamps,
     * so every page of one refresh carries the same value. It stays 0 until the first page-1
     * request.
     */
    public long requestTime;
    public final HashMap cacheMap = new HashMap<>();
    /**
     * Starts as an empty response. Its L value goes into list params, S into style-card params and
     * C into carousel params.
     */
    public NewsVersionResponse versionResponse = new NewsVersionResponse();


    /**
     * Builds params directly when the channel has an id, or has neither id nor alias. An
     * alias-only channel is first resolved by a channel lookup on its code. The list is then
     * fetched and stored into requestData. Any failure yields a new NewsListRequestData with a
     * null result, leaving the passed requestData unfilled.
     */
    public Observable requestNewsList(final NewsListRequestData requestData) {
        // Only page 1 refreshes requestTime; later pages keep the first page's value.
        if (pageNum == 1) {
            requestTime = System.currentTimeMillis();
        }
        Observable newsObservable;
        if (!TextUtils.isEmpty(channel.getId()) || TextUtils.isEmpty(channel.getAlias())) {
            newsObservable = Observable.just(buildNewsParams(channel));
        } else {
            String channelCode = channel.getAlias();
            ChannelListParams channelListParams = new ChannelListParams();
            channelListParams.setCode(channelCode);
            // These paths are written onto the current channel before the lookup. A successful
            // lookup replaces channel with the returned entry, so they remain only when the lookup
            // returns nothing or fails.
            channel.setJsonPath("https://www.news-portal.example/json/channel/" + channelCode + "/list.json");
            channel.setCarouselJsonPath("https://www.news-portal.example/json/carousel/" + channelCode + ".carouseljson");
            channel.setStyleCardJsonPath("https://www.news-portal.example/json/styleCard/" + channelCode + ".styleCardjson");
            channel.setVersionPath("https://www.news-portal.example/json/channel/" + channelCode
                    + "/channelversion.channeljson");
            newsObservable = ChannelUtil.requestChannelList(context, channelListParams)
                    .flatMap(new Function<ChannelListResult, ObservableSource<NewsContentListParams>>() {
                        @Override
                        public ObservableSource<NewsContentListParams> apply(ChannelListResult channelListResponse) throws Exception {
                            List<ChannelBean> list = channelListResponse.getList();
                            // An empty lookup yields default params with no channel id or JSON
                            // path, and channel is not replaced.
                            if (list == null || list.isEmpty()) {
                                return Observable.just(new NewsContentListParams());
                            } else {
                                channel = list.get(0);
                                return Observable.just(buildNewsParams(channel));
                            }
                        }
                    })
                    .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentListParams>>() {
                        @Override
                        public ObservableSource<NewsContentListParams> apply(final Throwable throwable) throws Exception {
                            // The view is told about the failed lookup before the error continues;
                            // the outer onErrorResumeNext then turns it into an empty request
                            // data.
                            view.handleError(true, throwable.getMessage(), -1, null);
                            return Observable.error(throwable);
                        }
                    });
        }
        return newsObservable.flatMap(new Function<NewsContentListParams, ObservableSource<NewsListRequestData>>() {
                    @Override
                    public ObservableSource<NewsListRequestData> apply(final NewsContentListParams newsContentListParams) throws Exception {
                        // blockingFirst runs the request synchronously on the thread executing
                        // this flatMap, which is the io scheduler when subscribed through
                        // loadChannelData.
                        NewsContentResult result = (NewsContentResult) RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                .requestNewsContentAsync(newsContentListParams.getMapNotNull())
                                .map(new ResultTransformer(6))
                                .blockingFirst();
                        requestData.result = result;
                        // The path is kept only when the params went to a JSON file, matching the
                        // rule in buildNewsParams.
                        requestData.path = newsContentListParams.isRequestJson() ? newsContentListParams.getJsonPath() : null;
                        requestData.timestamp = requestTime;
                        return Observable.just(requestData);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsListRequestData>>() {
                    @Override
                    public ObservableSource<NewsListRequestData> apply(final Throwable throwable) throws Exception {
                        return Observable.just(new NewsListRequestData());
                    }
                });
    }

    /**
     * Reads this.pageNum and requestTime rather than taking them as arguments, so callers must set
     * both first. Page size is 50 for recommend channels; otherwise it is the "newsPageSize"
     * config, else 25 for large-page sites, else 10. requestJson is true exactly when the channel
     * has a non-empty JSON path.
     */
    public NewsContentListParams buildNewsParams(ChannelBean channel) {
        NewsContentListParams params = new NewsContentListParams();
        params.setChannelId(channel.getId());
        params.setPageNum(pageNum);
        int pageSize = channel.isOpenRecommend() ? 50 : AppConfigHas.hasAppConfig("newsPageSize")
                ? AppConfigInt.getAppConfigInt("newsPageSize") : SiteUtil.isLargePageSizeSite() ? 25 : 10;
        params.setPageSize(pageSize);
        params.setJsonPath(channel.getJsonPath());
        params.setCurrentTimeMillis(requestTime);
        params.setVersion(versionResponse.getL());
        params.setRequestJson(!TextUtils.isEmpty(params.getJsonPath()));
        return params;
    }

    /**
     * Page number for the recommend feed, set by requestRecommendNewsList in place of pageNum.
     */
    public int pageIndex;
    public int refreshCount;

    /**
     * A channel's recommend feed: on page 1 with useCache the stored list, else the server's; on an
     * error a recommend channel gets an empty list.
     */
    public void requestRecommendNewsList(ChannelBean channelBean, int pageNum, boolean useCache) {
        // channel, pageIndex and useCache are written here because the loader and the fallback are
        // built on this presenter and read them from it.
        channel = channelBean;
        pageIndex = pageNum;
        this.useCache = useCache;
        Observable.just(channelBean)
                .flatMap(new NewsFragmentPresenterRecommendNewsLoader(this))
                .onErrorResumeNext(new NewsFragmentPresenterCachedNewsFallback(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        view.handleNewsListResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void loadLabelNews(LabelNewsParams params) {
        // A failed label request gives no view call, because onError is empty.
        RetrofitManager.getInstance().retrofit.create(NewsService.class).requestLabelNews(params.getMap())
                .map(new ResultTransformer(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult newsContentResult) {
                        view.handleNewsListResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Builds up to four sources, each reduced to a NewsContentResult or a NewsListRequestData, and
     * zips them. zip emits once all four emit. Sources that resume with an empty result keep one
     * failing section from cancelling the whole emission. Disabled sections are replaced by an
     * immediate empty result so the zip still completes.
     */
    public void loadChannelData(final boolean loadBanner, boolean loadStyleCard, boolean loadSticky, boolean loadNewsList) {
        Observable bannerObservable = loadBanner ? getCarouselObservable().subscribeOn(Schedulers.io()) : Observable.just(new NewsContentResult());
        Observable newsListObservable;
        if (loadNewsList) {
            final NewsListRequestData requestData = new NewsListRequestData();
            String alias = channel.getAlias();
            Observable listObservable;
            // The voice-search channel is filled by a name search with a fixed keyword and parsed
            // from the raw response body.
            if ("fj_search_voice".equals(alias)) {
                HashMap<String, String> map = new BaseParam().getMap();
                map.put("keyword", "\u58f0\u97f3");
                listObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                        .getContentListByName(map).map(new Function<Object, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(Object response) throws Exception {
                                return ParseNewsUtils.parseNewsContent((ResponseBody) response);
                            }
                        });
            } else if (TextUtils.equals(channel.getSourceType(), "other")) {
                GetNewsBySiteCodeParams params = new GetNewsBySiteCodeParams();
                params.setChannelCode(channel.getOtherChannel());
                params.setSiteCode(channel.getOtherSite());
                params.setPageNum(pageNum);
                params.setPageSize(buildNewsParams(channel).getPageSize());
                params.setCurrentTimeMillis(requestTime);
                Observable siteObservable = null;
                try {
                    // the channel description may point at another site's content api
                    JSONObject description = new JSONObject(channel.getDescription());
                    String siteId = description.optString("siteId", "");
                    String apiSign = description.optString("apiSign", "");
                    String host = description.optString("host", "");
                    if (description.optBoolean("other")) {
                        params.setSiteId(siteId);
                        params.setApiSign(apiSign);
                        String url = (TextUtils.isEmpty(host) ? "https://www.news-portal.example/"
                                : host.endsWith("/") ? host : host.concat("/"))
                                + "contentapi/api/content/getSiteChannelListByCode";
                        siteObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                                .getNewsBySiteCodeAsync(url, params.getMap()).map(new ResultTransformer(6));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Used when the description is not JSON, lacks "other", or parsing failed.
                if (siteObservable == null) {
                    siteObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                            .getNewsBySiteCodeAsync(params.getMap()).map(new ResultTransformer(6));
                }
                listObservable = siteObservable;
            } else if ("xinhua_24_1_temp".equals(alias)) {
                // This alias uses a separate endpoint that receives no channel id, only page, size
                // and time, with the body parsed from the raw response.
                NewsContentListParams params = new NewsContentListParams();
                params.setPageNum(pageNum);
                params.setPageSize(buildNewsParams(channel).getPageSize());
                params.setCurrentTimeMillis(requestTime);
                HashMap<String, String> map = params.getMap();
                listObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                        .requestTwentyFourNewsContentAsync(map).map(new Function<Object, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(Object response) throws Exception {
                                return ParseNewsUtils.parseNewsContent((ResponseBody) response);
                            }
                        });
            } else if (channel.isOpenRecommend()) {
                Observable recommendObservable = Observable.just(channel)
                        .flatMap(new Function<ChannelBean, ObservableSource<NewsContentResult>>() {
                            @Override
                            public ObservableSource<NewsContentResult> apply(ChannelBean channelBean) throws Exception {
                                return Observable.just(new NewsContentResult());
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
                            @Override
                            public ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
                                return Observable.just(new NewsContentResult());
                            }
                        });
                // the first page combines the recommended items with the regular list
                listObservable = pageNum == 1
                        ? Observable.zip(recommendObservable, requestNewsList(requestData), new BiFunction<Object, Object, Object>() {
                            @Override
                            public Object apply(Object recommendResult, Object listData) throws Exception {
                                if (listData instanceof NewsListRequestData && recommendResult instanceof NewsContentResult) {
                                    ((NewsListRequestData) listData).recommendResult = (NewsContentResult) recommendResult;
                                }
                                return listData;
                            }
                        })
                        : recommendObservable;
            } else {
                listObservable = requestNewsList(requestData);
            }
            // Normalizes every branch to a NewsListRequestData. A request data passes through, a
            // plain result is wrapped, and anything else becomes an empty result.
            newsListObservable = listObservable.flatMap(new Function<Object, ObservableSource<NewsListRequestData>>() {
                @Override
                public ObservableSource<NewsListRequestData> apply(Object response) throws Exception {
                    if (response instanceof NewsListRequestData) {
                        return Observable.just((NewsListRequestData) response);
                    }
                    NewsListRequestData listData = new NewsListRequestData();
                    listData.result = response instanceof NewsContentResult ? (NewsContentResult) response : new NewsContentResult();
                    return Observable.just(listData);
                }
            }).flatMap(new Function<NewsListRequestData, ObservableSource<NewsListRequestData>>() {
                @Override
                public ObservableSource<NewsListRequestData> apply(NewsListRequestData listData) throws Exception {
                    // A null result comes from requestNewsList's failure fallback; replacing it
                    // lets later steps read the list without a null check on the result.
                    if (listData.result == null) {
                        listData.result = new NewsContentResult();
                    }
                    return Observable.just(listData);
                }
            }).flatMap(new Function<NewsListRequestData, ObservableSource<NewsListRequestData>>() {
                @Override
                public ObservableSource<NewsListRequestData> apply(NewsListRequestData listData) throws Exception {
                    // Stamps every branch with requestTime, including branches that never passed
                    // through requestNewsList.
                    listData.timestamp = requestTime;
                    return Observable.just(listData);
                }
            }).map(new MainPresenterCallback(0, requestData)).subscribeOn(Schedulers.io());
        } else {
            // With the list disabled, the zip still gets a request data holding an empty result.
            NewsListRequestData requestData = new NewsListRequestData();
            requestData.result = new NewsContentResult();
            newsListObservable = Observable.just(requestData);
        }

        Observable styleCardObservable;
        if (loadStyleCard) {
            Observable styleCardSource;
            // "other"-sourced channels get no style cards; others send the style-card JSON path,
            // channel id and the version's S value, and any error becomes an empty result.
            if (TextUtils.equals(channel.getSourceType(), "other")) {
                styleCardSource = Observable.just(new NewsContentResult());
            } else {
                final NewsStyleCardParams newsStyleCardParams = new NewsStyleCardParams();
                newsStyleCardParams.setStyleCardJsonPath(channel.getStyleCardJsonPath());
                newsStyleCardParams.setChannelId(channel.getId());
                newsStyleCardParams.setVersion(versionResponse.getS());
                styleCardSource = Observable.just(newsStyleCardParams).flatMap(new StyleCardResultMapper(this, newsStyleCardParams, 0))
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
                            @Override
                            public ObservableSource<NewsContentResult> apply(final Throwable throwable) throws Exception {
                                return Observable.just(new NewsContentResult());
                            }
                        });
            }
            styleCardObservable = styleCardSource.subscribeOn(Schedulers.io());
        } else {
            styleCardObservable = Observable.just(new NewsContentResult());
        }

        Observable stickyObservable;
        if (loadSticky) {
            Observable stickySource;
            // Sticky items load only for the first channel (index 0) on page 1; every other case
            // gets an empty result.
            if (channel.getIndex() != 0 || pageNum != 1) {
                stickySource = Observable.just(new NewsContentResult());
            } else if (SiteUtil.isSiteVariant19()) {
                stickySource = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                        .requestStickyNewsGuiYangAsync("https://www.news-portal.example/json/guiyang/top.json")
                        .map(new Function<Object, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(final Object response) throws Exception {
                                // Any response that is not a NewsContentResult becomes an empty
                                // one, so the zip always receives the expected type from this
                                // branch.
                                return response instanceof NewsContentResult ? (NewsContentResult) response : new NewsContentResult();
                            }
                        });
            } else {
                stickySource = Observable.just(1)
                        .flatMap(new Function<Integer, ObservableSource<NewsContentResult>>() {
                            @Override
                            public ObservableSource<NewsContentResult> apply(final Integer integer) throws Exception {
                                return Observable.just(new NewsContentResult());
                            }
                        })
                        .map(new Function<NewsContentResult, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(NewsContentResult topResult) throws Exception {
                                return topResult;
                            }
                        })
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
                            @Override
                            public ObservableSource<NewsContentResult> apply(final Throwable throwable) throws Exception {
                                return Observable.just(new NewsContentResult());
                            }
                        });
            }
            stickyObservable = stickySource.subscribeOn(Schedulers.io());
        } else {
            stickyObservable = Observable.just(new NewsContentResult());
        }

        // The same merger type serves as the four-way zip function and as a doOnNext step. Both
        // run off the main thread, and only afterwards is the result observed on the main thread.
        Observable.zip(bannerObservable, newsListObservable, styleCardObservable, stickyObservable, new NewsListMerger(this))
                .subscribeOn(Schedulers.io())
                .doOnNext(new NewsListMerger(this))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<NewsMergeData>() {
                    @Override
                    public void onNext(NewsMergeData mergeData) {
                        // When banners were requested, a missing or empty banner is reported as
                        // null, so the view is told there is no banner for this load.
                        if (loadBanner) {
                            NewsContentResult bannerResult = mergeData.otherResult;
                            if (bannerResult != null && bannerResult.getList() != null && !bannerResult.getList().isEmpty()) {
                                view.handleBannerResult(bannerResult);
                            } else {
                                view.handleBannerResult(null);
                            }
                        }
                        NewsContentResult listData = mergeData.listResult != null ? mergeData.listResult : new NewsContentResult();
                        // shouldShowNews decides, from the same list, whether the view should show
                        // the news alongside it.
                        view.handleCombinedNewsResult(listData, shouldShowNews(listData));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Virtual channels get no carousel unless site variant 40 applies. The first channel's page 1,
     * when not "other"-sourced, may use a fixed carousel channel. Otherwise params are built from
     * the channel and mapped through CarouselListMapper, and errors become an empty result.
     */
    public Observable getCarouselObservable() {
        if (channel.isVirtual() && !SiteUtil.isSiteVariant40()) {
            return Observable.just(new NewsContentResult());
        }
        if (pageNum == 1 && channel.getIndex() == 0 && !TextUtils.equals(channel.getSourceType(), "other")) {
            // The config flag wins; without it, site variant 22 enables the fixed carousel.
            boolean isFixed = AppConfigHas.hasAppConfig("isFirstNewsFixedCarouselChannelEnabled")
                    ? AppConfigBoolean.getAppConfigBoolean("isFirstNewsFixedCarouselChannelEnabled") : SiteUtil.isSiteVariant22();
            if (isFixed) {
                String channelCode = "lunbo";
                // The configured code replaces "lunbo" only when it is present and non-empty.
                if (AppConfigHas.hasAppConfig("firstNewsFixedCarouselChannelCode")) {
                    channelCode = AppConfigString.getAppConfigString("firstNewsFixedCarouselChannelCode");
                    if (TextUtils.isEmpty(channelCode)) {
                        channelCode = "lunbo";
                    }
                }

                String fixedUrl = "https://www.news-portal.example/json/carousel/" + channelCode + ".carouseljson";
                return RetrofitManager.getInstance().retrofit.create(NewsService.class).requestCarouseListJsonAsync(fixedUrl)
                        .map(new ResultTransformer(6))
                        .onErrorReturnItem(new NewsContentResult());
            }
        }

        final CarouseListParams params = new CarouseListParams();
        // "other"-sourced channels identify the carousel by the other site's channel and site
        // codes; all others use the carousel JSON path and channel id.
        if (TextUtils.equals(channel.getSourceType(), "other")) {
            params.setChannelCode(channel.getOtherChannel());
            params.setSiteCode(channel.getOtherSite());
        } else {
            params.setCarouselJsonPath(channel.getCarouselJsonPath());
            params.setChannelId(channel.getId());
        }

        params.setVersion(versionResponse.getC());
        return Observable.just(params)
                .flatMap((Function) new CarouselListMapper(this, params, 0))
                .onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
                    @Override
                    public ObservableSource<NewsContentResult> apply(final Throwable throwable) throws Exception {
                        return Observable.just(new NewsContentResult());
                    }
                });
    }

    @Override
    public void loadStyleCardContents(StyleCardContentsParams params) {
        // The result arrives in onSuccess under RequestStyleCardContentsLogic and goes to
        // handleStyleCardContents.
        sendRequest(params, RequestStyleCardContentsLogic.class);
    }

    /**
     * Loads one page by channel code (the alias) with a caller-given page size, and zips it with a
     * carousel on site variant 40. Adverts are merged into the page before the view receives it. A
     * failure sends an empty list result and leaves the banner untouched.
     */
    @Override
    public void loadChannelPage(ChannelBean channelBean, int pageNum, int pageSize) {
        // Only site variant 40 loads a carousel on this path; otherwise an empty result stands in
        // so the zip still completes.
        final boolean enableCarousel = SiteUtil.isSiteVariant40();
        channel = channelBean;
        this.pageNum = pageNum;

        Observable carouselObservable = enableCarousel ? getCarouselObservable() : Observable.just(new NewsContentResult());

        GetChannelAllContentsParams params = new GetChannelAllContentsParams();
        params.setChannelCode(channel.getAlias());
        params.setPageNum(this.pageNum);
        params.setPageSize(pageSize);
        params.setStartDate(channel.getStartDate());
        params.setEndDate(channel.getEndDate());

        Observable newsListObservable = RetrofitManager.getInstance().retrofit.create(NewsService.class)
                .getChannelAllContentsRx(params.getMapNotNull())
                .map(new ResultTransformer(6));

        // ResultTransformer(0) pairs the carousel and list into a NewsMergeData. zip waits for
        // both, so a list failure reaches onError even when the carousel succeeded.
        Observable.zip(carouselObservable, newsListObservable, new ResultTransformer(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new DisposableObserver<NewsMergeData>() {
                    @Override
                    public void onNext(NewsMergeData mergeData) {
                        if (enableCarousel) {
                            NewsContentResult carouselResult = mergeData.otherResult;
                            if (carouselResult != null && carouselResult.getList() != null && !carouselResult.getList().isEmpty()) {
                                view.handleBannerResult(carouselResult);
                            } else {
                                view.handleBannerResult(null);
                            }
                        }
                        NewsContentResult newsContentResult = mergeData.listResult != null ? mergeData.listResult : new NewsContentResult();
                        mergeAdverts(newsContentResult);
                        view.handleNewsListResult(newsContentResult);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.handleNewsListResult(new NewsContentResult());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void loadLeaderCard() {
        // The leader configuration result is handled by an observer built on this presenter, so
        // whatever it updates lives on this presenter and its view.
        RetrofitManager.getInstance().retrofit.create(MainService.class)
                .getLeaderConfigByJson()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindUntilDestroy(view, fragment))
                .subscribe(new NewsFragmentPresenterLeaderConfigObserver(this));
    }

    @Override
    public void loadSignInActivity(int position, String channelId) {
        // The clicked position is captured in the callback, so the view can match the sign-in
        // response to the slot that asked for it.
        ActivitySignInUtil.loadSignInActivity(context, channelId, "homePage",
                (response, rule) -> view.handleSignInActivity(position, response, rule));
    }
}
