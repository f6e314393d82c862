/*
 * Fetches channel lists through MainDataManager on an io thread and hands them to listeners on the
 * main thread, caching each successful result by pid in resultMap. deliver is the shared path for
 * every loader: it records the pid as channelId, and when the load for the latest recorded pid
 * finishes it calls the one-shot loadedListener once and clears it. mergeLocalChannels and the
 * flags written by markChannelSortEdited keep a user-sorted order across refreshes.
 * filterInnerTestChannels strips test channels from a result.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.AppConfigHas;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.manager.LogicDataManager;
import com.dravator.basic.dao.manager.MainDataManager;
import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.services.MainService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads channel lists off the main thread, keeps the last result per pid, and merges the user's
 * own channel order into fresh lists.
 */
public class ChannelUtil {

    public interface OnChannelLoadedListener {
        void onChannelLoaded(ChannelListResult result);
    }

    /** Pid of the channel list being loaded now; null when none is. */
    public static String channelId;
    public static String channelName;
    public static String channelTag;
    /**
     * One-shot listener: deliver clears it once the load for the current channelId completes,
     * whether or not that load succeeded.
     */
    public static OnChannelLoadedListener loadedListener;
    public static ChannelListChangeEvent channelListChangeEvent;
    public static NewsVersionResponse versionResponse;
    /**
     * Written only in deliver's main-thread subscriber, and only for successful loads with a
     * non-empty pid.
     */
    public static final HashMap<String, ChannelListResult> resultMap = new HashMap<>();
    public static final List<String> specialChannelIds = new ArrayList<>();

    /**
     * The flag key is this prefix plus the pid, since mergeLocalChannels reads it with
     * params.getPid(); markChannelSortEdited must be given the pid for the merge to happen.
     */
    public static final String KEY_SORT_EDITED = "channel_sort_edited_";

    public static void setOnChannelLoadedListener(OnChannelLoadedListener listener) {
        loadedListener = listener;
    }

    public static boolean hasCachedChannel(String pid) {
        return !TextUtils.isEmpty(pid) && resultMap.get(pid) != null;
    }

    public static Observable<ChannelListResult> requestChannelList(Context context, ChannelListParams params) {
        // fromCallable defers the load until subscription, so deliver's subscribeOn moves it onto
        // the io pool.
        return Observable.fromCallable(() -> mainDataManager(context).loadChannelList(params));
    }

    /** A cached result for the pid is handed back at once; otherwise the list is loaded. */
    public static void getChannelList(Context context, ChannelListParams params, OnChannelLoadedListener listener) {
        // Because deliver never stores an empty pid, a null or empty pid always falls through to a
        // load. A cache hit calls the listener at once on the caller's thread, while a load
        // answers later on the main thread.
        ChannelListResult cached = resultMap.get(params.getPid());
        if (cached != null) {
            listener.onChannelLoaded(cached);
        } else {
            loadChannelList(context, params, listener);
        }
    }

    /**
     * Loads the list (cache or network) on an io thread and delivers it on the main thread to the
     * listener and to a loadedListener waiting on this pid. A failure delivers an empty result.
     */
    public static void loadChannelList(Context context, ChannelListParams params, OnChannelLoadedListener listener) {
        deliver(params, requestChannelList(context, params), listener);
    }

    /** Always asks the server, bypassing the cached list. */
    public static void requestChannelList(Context context, ChannelListParams params, OnChannelLoadedListener listener) {
        deliver(params, Observable.fromCallable(() -> mainDataManager(context).requestChannelList(params)), listener);
    }

    /** The site's top channel list (topChannelId = siteId). */
    public static void requestSiteChannelList(Context context, ChannelListParams params, OnChannelLoadedListener listener) {
        deliver(params, mainDataManager(context).service.requestChannelListByIdAsync(params.getMapNotNull()), listener);
    }

    public static Observable<ChannelBean> getChannelByAlias(String alias) {
        HashMap<String, String> map = new ChannelListParams().getMapNotNull();
        map.put("alias", alias);
        return mainDataManager(Utils.getContext()).service.requestChannelInfoAsync(map);
    }

    private static void deliver(ChannelListParams params, Observable<ChannelListResult> source, OnChannelLoadedListener listener) {
        String pid = params.getPid();
        if (!TextUtils.isEmpty(pid)) {
            // A later load overwrites channelId, so only the newest pid releases loadedListener.
            // With A and then B started, A finishing caches A but leaves the listener waiting for
            // B.
            channelId = pid;
        }
        // A one-element array lets the error handler record its placeholder, so the subscriber can
        // tell a failure by identity and keep it out of the cache.
        final ChannelListResult[] failed = new ChannelListResult[1];
        source.subscribeOn(Schedulers.io())
                .onErrorReturn(e -> failed[0] = new ChannelListResult())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!TextUtils.isEmpty(pid)) {
                        if (result != failed[0]) {
                            resultMap.put(pid, result);
                        }
                        if (TextUtils.equals(channelId, pid)) {
                            channelId = null;
                            // It is cleared before the call, so the waiting listener fires at most
                            // once and may register a new one from inside its callback.
                            OnChannelLoadedListener waiting = loadedListener;
                            loadedListener = null;
                            // Skipped when it is the same object as listener, which is called just
                            // below, to avoid a double call.
                            if (waiting != null && waiting != listener) {
                                waiting.onChannelLoaded(result);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onChannelLoaded(result);
                    }
                });
    }

    private static MainDataManager mainDataManager(Context context) {
        return LogicDataManager.getInstance(context).getMainDataManager();
    }

    /** Drops the channels meant for in-house testing (description holding "innerTest"). */
    public static ChannelListResult filterInnerTestChannels(ChannelListResult result) {
        if (result == null || result.getList() == null) {
            return result;
        }
        List<ChannelBean> list = new ArrayList<>();
        for (ChannelBean bean : result.getList()) {
            // Null beans are dropped too; the check runs on the string form of the description.
            if (bean != null && (bean.getDescription() == null || !String.valueOf(bean.getDescription()).contains("innerTest"))) {
                list.add(bean);
            }
        }
        // The list is replaced in place, so the caller's result object itself changes and is
        // returned.
        result.setList(list);
        return result;
    }

    public static void markChannelSortEdited(String channelKey) {
        SPUtils.putBoolean2(Utils.getContext(), KEY_SORT_EDITED + channelKey, true);
    }

    /**
     * Once the user has sorted this list, the cached order is kept: cached channels still on the
     * server first, in their order, then the server's new ones; channels gone from the server go.
     */
    public static ChannelListResult mergeLocalChannels(Context context, ChannelListParams params, ChannelListResult remote) {
        if (remote == null || remote.getList() == null
                || !SPUtils.getBooleanWithDefault(context, KEY_SORT_EDITED + params.getPid(), false)) {
            return remote;
        }
        ChannelListResult cached = new LocalDataManager(context).getCachedChannelList(params);
        if (cached == null || cached.getList() == null) {
            return remote;
        }
        // Example: cached [C, A, X] and remote [A, B, C] give [C, A, B]. The first loop takes C
        // and A in cached order and removes them from the map, X is dropped as absent from the
        // server, and the second loop adds B, the one id still left.
        HashMap<String, ChannelBean> remoteById = new HashMap<>();
        for (ChannelBean bean : remote.getList()) {
            remoteById.put(bean.getId(), bean);
        }
        List<ChannelBean> merged = new ArrayList<>();
        for (ChannelBean bean : cached.getList()) {
            ChannelBean fresh = remoteById.remove(bean.getId());
            if (fresh != null) {
                // The server's bean is used, not the cached one, so the kept order carries fresh
                // channel data.
                merged.add(fresh);
            }
        }
        for (ChannelBean bean : remote.getList()) {
            if (remoteById.containsKey(bean.getId())) {
                merged.add(bean);
            }
        }
        remote.setList(merged);
        return remote;
    }

    public static String getDefaultChannelCode() {
        return AppConfigHas.hasAppConfig("defaultChannelCode") ? AppConfigString.getAppConfigString("defaultChannelCode") : "";
    }

    public static String getStudyTimeAlias() {
        return AppConfigHas.hasAppConfig("studyTimeAlias") ? AppConfigString.getAppConfigString("studyTimeAlias") : "studytime";
    }

    /** The recommend channel's alias names it ("tuijian" or "recommend"). */
    public static boolean isRecommendChannel(ChannelBean channelBean) {
        String alias = channelBean == null ? null : channelBean.getAlias();
        // This is a substring match, so an alias that merely contains either word counts; a null
        // bean or alias gives false.
        return alias != null && (alias.contains("tuijian") || alias.contains("recommend"));
    }
}
