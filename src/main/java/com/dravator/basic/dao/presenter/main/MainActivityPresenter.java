/*
 * Presenter for the main activity. Request results come back through onSuccess and handleError,
 * tagged with the class name of the logic that made them. onSuccess does different work for each
 * tag: it queues a theme icon download, caches and preloads splash ads, or stores the follow list.
 * refreshUserData decides which user-state requests to send from the login state, cache markers
 * and app-config flags. destroy drops a queued batch download before the base cleanup runs.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.google.gson.Gson;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.dao.ACache;
import com.dravator.basic.common.service.InteractiveTopicsService;
import com.dravator.basic.common.utils.DownloadUtil;
import com.dravator.basic.common.utils.FileUtil;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.AttentionData;
import com.dravator.basic.dao.db.entities.PostPraiseData;
import com.dravator.basic.dao.logic.main.BatchDownloadLogic;
import com.dravator.basic.dao.logic.main.RequestAppConfigLogic;
import com.dravator.basic.dao.logic.main.RequestSplashADLogic;
import com.dravator.basic.dao.logic.news.GetPraisedCollectedNewsLogic;
import com.dravator.basic.dao.logic.news.PopNewsLogic;
import com.dravator.basic.dao.logic.subscribe.UserFollowListLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.manager.UserLocalData;
import com.dravator.basic.dao.model.events.RefreshPostPropertiesEvent;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.response.config.AppConfigBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.strait.PraisesAndAttentionResponse;
import com.dravator.basic.dao.model.response.subscribe.UserFollowListResponse;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.services.NewsService;
import com.dravator.basic.dao.utils.HandlePresenterUtils;
import com.dravator.basic.dao.utils.RxUtils;
import com.dravator.basic.dao.utils.SiteUtil;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives results through onSuccess and handleError. Each one is matched by the logic class name
 * in flagString before its response is cast.
 */
public class MainActivityPresenter extends BasePresenter<MainActivityWrapper.View> implements MainActivityWrapper.Presenter {

    /**
     * Built once from the presenter's context. Its cache holds the per-site splash ad result and
     * the follow-list marker that refreshUserData checks.
     */
    public final LocalDataManager localDataManager;

    public MainActivityPresenter(Context context, MainActivityWrapper.View view) {
        super(context, view);
        localDataManager = new LocalDataManager(context);
    }

    /**
     * Each branch casts response to the type its logic returns, so a flag paired with a different
     * response type throws ClassCastException. The Parcelable argument is not read.
     */
    @Override
    public final void onSuccess(String flagString, BaseResponse response, Parcelable bundle) {
        if (RequestAppConfigLogic.class.getName().equals(flagString)) {
            AppConfigBean appConfigBean = (AppConfigBean) response;
            AppTheme appTheme = appConfigBean.getJson();
            // The version of the theme currently loaded is compared with the one in the new
            // config. For example, old "2.1" against new "2.10" compares 1 with 10 and gives a
            // negative result, so a download is queued.
            String oldVersion = AppThemeInstance.getInstance().getAppTheme().getVersion();
            // Versions are compared part by part, numerically where possible. A new theme is fetched
            // only when the server version sorts after the current one.
            if (HandlePresenterUtils.compareVersions(oldVersion, appTheme.getVersion()) < 0) {
                // The bundle holds the target path derived from the new version, the resource URLs
                // from the theme's attribute list, and the logic class name. destroy later uses
                // that class name to find and remove the bundle.
                Bundle bundle1 = new Bundle();
                bundle1.putString("download_file_path", AppThemeInstance.getInstance().getNavIconPathByVersion(appTheme.getVersion()));
                ArrayList<String> resources = new ArrayList<>();
                resources.addAll(appConfigBean.getJson().getAttrList());
                bundle1.putStringArrayList("download_url", resources);
                bundle1.putString("request_logic", BatchDownloadLogic.class.getName());

                enqueueRequest(bundle1);
                // The new theme JSON is saved and the view is told right after queuing. Neither
                // waits for the icon download to finish.
                SPUtils.putString2(Utils.getAppContext(), "APP_THEME", new Gson().toJson(appTheme));
                view.handleAppTheme();
            }
        }else if (PopNewsLogic.class.getName().equals(flagString) ) {
            // A successful PopNewsLogic reply is passed to view.handleError with isServer set to
            // true, carrying the response code and message.
            view.handleError(true, flagString, response._responseCode, response._response);
        }else if (TextUtils.equals(UserInfoLogic.class.getName(), flagString)) {
            view.handleUserInfo((UserInfoBean)response);
        }else if (RequestSplashADLogic.class.getName().equals(flagString)) {
            SplashADResult splashADResult = (SplashADResult) response;
            String siteId = AppThemeInstance.getInstance().getSiteId();
            // cache key built from "SplashADResult" and the site id
            String cacheKey = kotlin.jvm.internal.Intrinsics.stringPlus("SplashADResult", siteId);
            // The key is the site id appended to "SplashADResult", so each site has its own entry.
            // For example, site id 12 gives "SplashADResult12".
            localDataManager.cache.put(splashADResult, cacheKey);
            List<SplashADBean> videoList = splashADResult.getVideoList();
            List<SplashADBean> picList = splashADResult.getPicList();
            //首先预加载视频广告
            if (videoList != null && !videoList.isEmpty()) {
                // Only the first video is preloaded. The return below skips picture preloading
                // whenever any video exists, even if that video is already on disk.
                String filePath = videoList.get(0).getPath();
                String fileDirPath = FileUtil.getAdDirPath();
                if (!DownloadUtil.isDownloaded(filePath, fileDirPath)) {
                    //预加载视频广告
                    DownloadUtil.getInstance().download(filePath, FileUtil.getAdDirPath());
                }
                return;
            }
            //其次预加载图片广告
            if (picList != null && !picList.isEmpty()) {
                // Every picture not yet present in the ad directory is downloaded, one download
                // call per missing file.
                for (int i = 0; i < picList.size(); i++) {
                    String filePath = picList.get(i).getPath();
                    String fileDirPath = FileUtil.getAdDirPath();
                    if (!DownloadUtil.isDownloaded(filePath, fileDirPath)) {
                        //预加载图片广告
                        DownloadUtil.getInstance().download(picList.get(i).getPath(), FileUtil.getAdDirPath());
                    }
                }
            }
        }else if (TextUtils.equals(flagString, UserFollowListLogic.class.getName())){
            // The marker is written only for a successful reply. Once written, refreshUserData
            // will not ask for the follow list again until logout removes it.
            if (response instanceof UserFollowListResponse){
                // Each id is wrapped as a MediaFollowData and handed to the DAO in one call. A
                // null or empty list writes nothing, but the marker below can still be set.
                List<String> idList = ((UserFollowListResponse) response).getList();
                if (idList != null && !idList.isEmpty()){
                    ArrayList<MediaFollowData> followData = new ArrayList<>();
                    for (String id: idList){
                        followData.add(new MediaFollowData(id));
                    }
                    AppDataBase.getDatabase(context).getMediaFollowDao().followList(followData);
                }
            }
            // The view is notified only on success; a failed reply leaves both the marker and the
            // view untouched.
            if (response.isSuccess()){
                localDataManager.cache.put(UserLocalData.FOLLOW_LIST_KEY, "cached");
                view.handleUserFollowList();
            }
        }
    }

    /**
     * Errors from the theme config request are only logged, so the current theme stays and the
     * view hears nothing. Errors for every other flag go to the view unchanged.
     */
    @Override
    public final void handleError(boolean isServer, String flagString, int errorCode, String errorInfo) {
        if (RequestAppConfigLogic.class.getName().equals(flagString)) {
            if (isServer) {
                Logger.error("", "AppTheme result is not  _success");
            } else {
                Logger.error("", "AppTheme result is null");
            }
        } else {
            view.handleError(isServer, flagString, errorCode, errorInfo);
        }
    }

    /**
     * When justRequestCollect is true, the praised/collected request is sent even if its cache
     * marker exists. The follow-list, topics and post-state steps run the same way either way.
     */
    public final void refreshUserData(boolean justRequestCollect){
        // This local instance shadows the field and is built from the application context rather
        // than the presenter's context.
        final LocalDataManager localDataManager = new LocalDataManager(Utils.getAppContext());
        ACache cache = localDataManager.cache;

        if (UserCache.getInstance().isLogin()){
            boolean cached = false;
            try {
                // A marker read that returns null or throws is treated as "not cached", so the
                // follow list is requested again.
                cached = cache.getAsObject(Object.class, UserLocalData.FOLLOW_LIST_KEY) != null;
            } catch (Throwable e) {
                // a failed cache read counts as not cached
            }
            if (!cached) {
                sendRequest(new CommonParams(), UserFollowListLogic.class);
            }
        } else {
            //退出登录逻辑
            cache.remove(UserLocalData.FOLLOW_LIST_KEY);
            // On logout, the marker and the stored follow rows are both cleared, so the next
            // logged-in refresh fetches the list again. Only this call checks the view for null.
            AppDataBase.getDatabase(context).getMediaFollowDao().deleteAllFollowData();
            if (view != null){
                view.handleUserFollowList();
            }
        }

        if (justRequestCollect){
            sendRequest(new CommonParams(), GetPraisedCollectedNewsLogic.class);
        } else {
            // Nothing in this presenter writes PRAISED_COLLECTED_KEY, so whether this request is
            // skipped depends on what other code stores there.
            boolean cached = false;
            try {
                cached = cache.getAsObject(Object.class, UserLocalData.PRAISED_COLLECTED_KEY) != null;
            } catch (Throwable e) {
                // a failed cache read counts as not cached
            }
            if (!cached) {
                sendRequest(new CommonParams(), GetPraisedCollectedNewsLogic.class);
            }
        }

        // An explicit app-config value wins. Without one, topics are shown only on site variants
        // 13 and 14. The provider lookup can return null, which is checked before use.
        if (AppConfigHas.hasAppConfig("shouldRequestBbsPraiseAndAttention")
                ? AppConfigBoolean.getAppConfigBoolean("shouldRequestBbsPraiseAndAttention")
                : (SiteUtil.isSiteVariant13() || SiteUtil.isSiteVariant14())){
            InteractiveTopicsService topicsService = CommonUtils.INSTANCE.findProvider(InteractiveTopicsService.class);
            if (topicsService != null){
                topicsService.showTopics();
            }
        }

        // Same pattern as above: the config flag decides if present, otherwise only site variant
        // 46 requests post praise and attention state.
        boolean shouldReqPostState;
        if (AppConfigHas.hasAppConfig("shouldRequestPostPraiseAndAttention")){
            shouldReqPostState = AppConfigBoolean.getAppConfigBoolean("shouldRequestPostPraiseAndAttention");
        }else{
            shouldReqPostState = SiteUtil.isSiteVariant46();
        }
        if (shouldReqPostState){
            BaseParam params = new CommonParams();
            // The request uses the non-null parameter map, runs on the io scheduler and delivers
            // on the main thread. RxUtils.bindToView ties it to the view.
            RetrofitManager.getInstance().retrofit.create(NewsService.class)
                    .getPraisedAndAttention(params.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.bindToView(view))
                    .subscribe(new Observer<PraisesAndAttentionResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(PraisesAndAttentionResponse response) {
                            // A null response skips the database writes, but the refresh event
                            // below is still posted.
                            if (response != null){
                                List<String> attentionUserList = response.getAttentionUserList();
                                List<String> praiseContentList = response.getPraiseContentList();
                                ArrayList<PostPraiseData> praiseContentEntityList = new ArrayList<>();
                                ArrayList<AttentionData> attentionEntityList = new ArrayList<>();
                                if (praiseContentList != null){
                                    for (String s: praiseContentList){
                                        // Each praised content id becomes a PostPraiseData built
                                        // with the fixed first argument 3. Attention entries below
                                        // use 5 the same way.
                                        praiseContentEntityList.add(new PostPraiseData(3, s));
                                    }
                                }
                                if (attentionUserList != null){
                                    for (String s: attentionUserList){
                                        attentionEntityList.add(new AttentionData(5,s));
                                    }
                                }
                                // Both inserts run in onNext, which observeOn places on the main
                                // thread. They run even when the lists are empty.
                                AppDataBase.getDatabase(context).getAttentionDao().insertAll(attentionEntityList);
                                AppDataBase.getDatabase(context).getPostPraiseDao().insertAll(praiseContentEntityList);
                            }
                            // The event is posted after the inserts, so subscribers that read the
                            // tables see the new rows.
                            EventBus.getDefault().post(new RefreshPostPropertiesEvent());
                        }

                        // Failures are swallowed: no rows are written and no refresh event is
                        // posted.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Only the first queued bundle whose request_logic is BatchDownloadLogic is removed. The break
     * ends the loop right after remove, so no later index is read from the shifted list.
     * super.destroy runs afterwards in every case.
     */
    @Override
    public final void destroy(){
        if (requestBundles != null && !requestBundles.isEmpty()){
            for (int i = 0; i < requestBundles.size(); i++){
                Bundle bundle = (Bundle) requestBundles.get(i);
                if (BatchDownloadLogic.class.getName().equals(bundle.getString("request_logic"))){
                    requestBundles.remove(bundle);
                    break;
                }
            }
        }

        super.destroy();
    }
}
