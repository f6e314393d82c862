/*
 * Fans each statistics call out to the statistics services found at first use. The lazily built
 * singleton asks ARouter for a provider of each interface in SERVICE_TYPES and keeps those that
 * are BaseStatisticsService. Every forwarding method loops over that list in the same order, and
 * an exception from one service propagates out and skips the services after it. setBaseInfo is the
 * only place that calls initSdk. The class also holds shared visit state: open news ids, pending
 * score ids and the session start time.
 */
package com.dravator.basic.common.utils;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.service.statistic.BHStatisticsService;
import com.dravator.basic.common.service.statistic.BaseStatisticsService;
import com.dravator.basic.common.service.statistic.GNHStatisticsService;
import com.dravator.basic.common.service.statistic.IntegralStatisticService;
import com.dravator.basic.common.service.statistic.JMJPTStatisticsService;
import com.dravator.basic.common.service.statistic.MASStatisticsService;
import com.dravator.basic.common.service.statistic.NfzmyStatisticsService;
import com.dravator.basic.common.service.statistic.OtherStatisticService;
import com.dravator.basic.common.service.statistic.PZHStatisticsService;
import com.dravator.basic.common.service.statistic.QinlaiStatisticsService;
import com.dravator.basic.common.service.statistic.ReadCountStatisticService;
import com.dravator.basic.common.service.statistic.SJStatisticsService;
import com.dravator.basic.common.service.statistic.TMStatisticsService;
import com.dravator.basic.common.service.statistic.XYCloudCoinStatisticService;
import com.dravator.basic.common.service.statistic.XYCloudSignInStatisticService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sends each statistics event to every statistics service the app has (found through ARouter by
 * their interfaces); with none registered, events go nowhere.
 */
public class AppStatisticUtils {

    /**
     * This order sets both lookup and dispatch order. A type with no provider, or whose provider
     * isn't a BaseStatisticsService, is left out, so a new service is reached only once its
     * interface is listed here.
     */
    private static final Class<?>[] SERVICE_TYPES = {
            BHStatisticsService.class, GNHStatisticsService.class, IntegralStatisticService.class,
            JMJPTStatisticsService.class, MASStatisticsService.class, NfzmyStatisticsService.class,
            OtherStatisticService.class, PZHStatisticsService.class, QinlaiStatisticsService.class,
            ReadCountStatisticService.class, SJStatisticsService.class, TMStatisticsService.class,
            XYCloudCoinStatisticService.class, XYCloudSignInStatisticService.class};

    /**
     * volatile so the double-checked lock in getInstance publishes the fully built instance,
     * service list included, to other threads.
     */
    private static volatile AppStatisticUtils instance;

    /**
     * Filled only in the constructor and not changed by this class afterwards, so the forwarders
     * iterate it without locking.
     */
    public final List<BaseStatisticsService> services = new ArrayList<>();
    /** News ids whose detail is open, so a read is counted once per visit. */
    public final Set<String> visitNewsIds = Collections.synchronizedSet(new HashSet<>());
    /** Content ids opened from links that asked for a score (hScore=1). */
    public Set<String> pendingIds;
    /**
     * Public and not assigned in this class; getAppStartTime returns it, which is 0 until a caller
     * sets it.
     */
    public long sessionStartTime;

    /**
     * Only the first call takes the lock, builds the instance and looks up every service; later
     * calls just read the volatile field.
     */
    public static AppStatisticUtils getInstance() {
        if (instance == null) {
            synchronized (AppStatisticUtils.class) {
                if (instance == null) {
                    instance = new AppStatisticUtils();
                }
            }
        }
        return instance;
    }

    private AppStatisticUtils() {
        for (Class<?> type : SERVICE_TYPES) {
            try {
                // A null result fails the instanceof check below and is skipped like any other
                // non-service object.
                Object service = ARouter.getInstance().navigation(type);
                if (service instanceof BaseStatisticsService) {
                    services.add((BaseStatisticsService) service);
                }
            } catch (RuntimeException e) {
                // ARouter not started or no provider for this type.
            }
        }
    }

    /**
     * Reads sessionStartTime; for example, with nothing assigned it returns 0.
     */
    public long getAppStartTime() {
        return sessionStartTime;
    }

    public void appEnd(long time, long duration) {
        // Calls each service in list order; with no services found it does nothing, as do all the
        // forwarders below.
        for (BaseStatisticsService s : services) s.appEnd(time, duration);
    }

    /**
     * The set is synchronized, so different threads may add and remove ids; adding an id that is
     * already there leaves the set unchanged.
     */
    public void addVisitNewsId(String newsId) {
        visitNewsIds.add(newsId);
    }

    /**
     * Removing an id that isn't present does nothing.
     */
    public void removeVisitNewsId(String newsId) {
        visitNewsIds.remove(newsId);
    }

    /** The first call of a start: a service not yet started is started with the same info. */
    public void setBaseInfo(HashMap map) {
        // A service whose isInitSdk is false is first started with the application context and
        // this same map, then every service receives the map as base info; on a later call a
        // started service only gets setBaseInfo.
        for (BaseStatisticsService s : services) {
            if (!s.isInitSdk()) s.initSdk(Utils.getApp(), map);
            s.setBaseInfo(map);
        }
    }

    public void setLocation(Double latitude, Double longitude) {
        for (BaseStatisticsService s : services) s.setLocation(latitude, longitude);
    }

    public void appStart(String appChannel, String address) {
        // Channel and address reach every service unchanged.
        for (BaseStatisticsService s : services) s.appStart(appChannel, address);
    }

    public void pageStart(HashMap map) {
        for (BaseStatisticsService s : services) s.pageStart(map);
    }

    /**
     * The same map object goes to every service in turn, so a change one service makes is seen by
     * the next.
     */
    public void pageEnd(long time, HashMap map) {
        for (BaseStatisticsService s : services) s.pageEnd(time, map);
    }

    public void channelStayDuration(boolean appStart, String oldChannel) {
        for (BaseStatisticsService s : services) s.channelStayDuration(appStart, oldChannel);
    }

    public void serviceStayDuration(boolean appStart) {
        for (BaseStatisticsService s : services) s.serviceStayDuration(appStart);
    }

    public void pageCustomColumn(String name, String appId, String code) {
        for (BaseStatisticsService s : services) s.pageCustomColumn(name, appId, code);
    }

    public void addReadCount(String id, String contentType) {
        for (BaseStatisticsService s : services) s.addReadCount(id, contentType);
    }

    public void registerUserIdListener(TmUserIdCallback callback) {
        for (BaseStatisticsService s : services) s.registerUserIdListener(callback);
    }

    public void login(Context context) {
        for (BaseStatisticsService s : services) s.login(context);
    }

    public void sendUserInfo(String userName, String sex) {
        for (BaseStatisticsService s : services) s.sendUserInfo(userName, sex);
    }

    public void openSettingPage() {
        for (BaseStatisticsService s : services) s.openSettingPage();
    }

    public void clickListNews(HashMap map) {
        for (BaseStatisticsService s : services) s.clickListNews(map);
    }

    public void share(HashMap map) {
        for (BaseStatisticsService s : services) s.share(map);
    }

    public void switchChannel(HashMap map) {
        for (BaseStatisticsService s : services) s.switchChannel(map);
    }

    /**
     * Each service gets the same owner and may tie its own work to that lifecycle.
     */
    public void readNews(Context context, LifecycleOwner owner, HashMap map) {
        for (BaseStatisticsService s : services) s.readNews(context, owner, map);
    }

    public void thirdService(HashMap map) {
        for (BaseStatisticsService s : services) s.thirdService(map);
    }

    public void clickHomeNavigation(HashMap map) {
        for (BaseStatisticsService s : services) s.clickHomeNavigation(map);
    }

    public void mediaFollow(HashMap map) {
        for (BaseStatisticsService s : services) s.mediaFollow(map);
    }

    public void cancelLike(HashMap map) {
        for (BaseStatisticsService s : services) s.cancelLike(map);
    }

    public void like(HashMap map) {
        for (BaseStatisticsService s : services) s.like(map);
    }

    public void commentPraise(HashMap map) {
        for (BaseStatisticsService s : services) s.commentPraise(map);
    }

    public void actionCustom(String action) {
        for (BaseStatisticsService s : services) s.actionCustom(action);
    }

    public void receivedOnlinePush(Map map) {
        // The incoming Map is copied once into a HashMap that all services share; a null map stays
        // null.
        HashMap hashMap = map == null ? null : new HashMap(map);
        for (BaseStatisticsService s : services) s.receivedOnlinePush(hashMap);
    }

    public void earnCoin(String code, HashMap map) {
        for (BaseStatisticsService s : services) s.earnCoin(code, map);
    }

    public void onLowMemory() {
        for (BaseStatisticsService s : services) s.onLowMemory();
    }

    /**
     * Passes the system's trim level on unchanged to each service.
     */
    public void onTrimMemory(int level) {
        for (BaseStatisticsService s : services) s.onTrimMemory(level);
    }

    /**
     * The context is handed to each service along with the map.
     */
    public void comment(Context context, HashMap map) {
        for (BaseStatisticsService s : services) s.comment(context, map);
    }
}
