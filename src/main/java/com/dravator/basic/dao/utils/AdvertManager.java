/*
 * Picks which adverts to show from a cached advert configuration, and reports when adverts are
 * shown or clicked. The configuration comes from fetchAdvertResponse, which keeps it in memory and
 * stores it as JSON in preferences; getAdvertSpace reads that JSON back when memory is empty and
 * finds a space by its code. The popup, float and detail lookups pass a space's adverts to
 * selectAdverts, which keeps those bound to the channel and currently valid, groups them by
 * station and rotates within each group through a persisted index map. The splash screen instead
 * filters by time and falls back to a locally cached splash result. Show and click events go both
 * to the server through recordAdvert and to StatisticsSdk.
 */
package com.dravator.basic.dao.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.dravator.basic.common.http.RetrofitManager;
import com.dravator.basic.common.http.dac.GsonUtils;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.params.advert.AdvertRecordParam;
import com.dravator.basic.dao.model.params.main.RequestSplashADParam;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.advert.AdvertChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertFileBean;
import com.dravator.basic.dao.model.response.advert.AdvertResponse;
import com.dravator.basic.dao.model.response.advert.AdvertSpaceBean;
import com.dravator.basic.dao.model.response.advert.AdvertTimeBean;
import com.dravator.basic.dao.model.response.main.SplashADBean;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.services.MainService;
import com.dravator.module_uar.util.Utils;
import com.dravator.sdk.statistics.StatisticsSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;

public class AdvertManager {
    /**
     * Lazily created shared instance; volatile so the double-checked locking in getInstance
     * publishes a fully built object to other threads.
     */
    public static volatile AdvertManager instance;

    public static AdvertManager getInstance() {
        if (instance == null) {
            synchronized (AdvertManager.class) {
                if (instance == null) {
                    instance = new AdvertManager();
                }
            }
        }
        return instance;
    }

    public Disposable disposable;

    /**
     * In-memory advert configuration; null until fetchAdvertResponse emits or getAdvertSpace loads
     * the stored JSON.
     */
    public AdvertResponse advertResponse;

    /**
     * 开屏页获取广告列表
     */
    public static Pair<ArrayList, Boolean> getSplashAdverts(Context activity) {
        // Stays null unless OPEN_SCREEN has at least one advert in its valid time window, which
        // triggers the local cache fallback below.
        SplashADResult result = null;
        AdvertSpaceBean spaceBean = AdvertManager.getInstance().getAdvertSpace("OPEN_SCREEN");
        if (spaceBean != null) {
            ArrayList<AdvertBean> validAdverts = new ArrayList<>();
            List<AdvertBean> adverts = spaceBean.getAdvertList();
            for (AdvertBean bean : adverts) {
                if (AdvertManager.isWithinValidTime(bean)) {
                    validAdverts.add(bean);
                }
            }
            if (!validAdverts.isEmpty()) {
                result = new SplashADResult();
                //是否支持跳过
                result.setSupportSkip(spaceBean.isSupportSkip());
                //视频播放类型
                result.setVideoDisplayType(spaceBean.getVideoDisplayType());
                //视频列表
                List<SplashADBean> videoList = new ArrayList<>();
                // Runs before the sort below, so videos keep configuration order; every valid
                // advert gets an item built, but only those flagged as video are kept.
                for (AdvertBean advert : validAdverts) {
                    SplashADBean videoItem = new SplashADBean();
                    videoItem.setAdvertBean(advert);
                    videoItem.setType(2);
                    videoItem.setHoldTime(spaceBean.getDisplayVideoDuration());
                    videoItem.setUrl(advert.getAdvertUrl());
                    videoItem.setVideoDisplayType(spaceBean.getVideoDisplayType());
                    videoItem.setVideoDuration(advert.getVideoDuration());
                    if (advert.isVideo()) {
                        videoItem.setPath(advert.getVideoUrl());
                        videoList.add(videoItem);
                    }
                }
                result.setVideoList(videoList);
                // Sorting ascending by sort comes first so the map below is filled in display
                // order.
                Collections.sort(validAdverts, (o1, o2) -> Integer.compare(o1.getSort(), o2.getSort()));
                // Keyed by sort, so two image adverts with the same sort keep one entry: the later
                // one replaces the value but keeps the first slot. With type-1 sorts 3, 1, 3 (A,
                // B, C) the order becomes B, then C.
                LinkedHashMap<Integer, AdvertBean> map = new LinkedHashMap<>();
                for (AdvertBean advert : validAdverts) {
                    if (advert.getType() == 1) {
                        map.put(advert.getSort(), advert);
                    }
                }
                //处理图片
                List<SplashADBean> picList = new ArrayList<>();
                for (Map.Entry<Integer, AdvertBean> entry : map.entrySet()) {
                    SplashADBean item = new SplashADBean();
                    AdvertBean advert = entry.getValue();
                    item.setAdvertBean(advert);
                    item.setType(1);
                    item.setHoldTime(spaceBean.getDisplayDuration());
                    item.setUrl(advert.getAdvertUrl());
                    List<AdvertFileBean> fileBeans = advert.getPicList();
                    if (fileBeans != null && !fileBeans.isEmpty()) {
                        String picUrl = fileBeans.get(0).getUrl();
                        item.setPath(picUrl);
                    }
                    picList.add(item);
                }
                // At most six images are returned; the seventh onward is dropped after ordering.
                result.setPicList(picList.size() > 6 ? picList.subList(0, 6) : picList);
            }
        }
        //当后台未配置广告时，调用本地缓存数据
        if (result == null) {
            LocalDataManager localDataManager = new LocalDataManager(activity);
            RequestSplashADParam requestSplashADparam = new RequestSplashADParam();
            // The cache key is the class simple name plus the site id of a fresh request
            // parameter.
            String key = SplashADResult.class.getSimpleName() + requestSplashADparam.getSiteId();
            result = localDataManager.getInfo(SplashADResult.class, key);
        }
        if (result == null) {
            // Nothing configured and nothing cached gives a null list and skip disabled.
            return new Pair<>(null, false);
        } else {
            //开屏广告、图片返回的时候做一个简单的过滤操作
            ArrayList sortList = new ArrayList();
            // Videos come before images in the returned list, each filtered by its own start and
            // end strings.
            ArrayList<SplashADBean> videoList = filterByTime(result.getVideoList());
            ArrayList<SplashADBean> picList = filterByTime(result.getPicList());
            sortList.addAll(videoList);
            sortList.addAll(picList);
            return new Pair<>(sortList, result.isSupportSkip());
        }
    }

    /**
     * 判斷是否在廣告有效期內
     */
    public static boolean isWithinValidTime(AdvertBean bean) {
        if (bean == null) {
            return false;
        }
        List<AdvertTimeBean> timeList = bean.getValidTimeList();
        if (timeList == null || timeList.isEmpty()) {
            return false;
        }
        for (AdvertTimeBean timeBean : timeList) {
            boolean result = false;
            if (timeBean != null) {
                String launchType = timeBean.getLaunchType();
                // Launch type "2" needs all three checks to pass: the date range, the weekday list
                // and the daily time slot. An empty period or missing slot times leave the
                // matching flag false, so the window fails.
                if (!TextUtils.isEmpty(launchType) && TextUtils.equals("2", launchType)) {
                    boolean periodLaunch = false;
                    boolean dateLaunch = isInDateRange(timeBean.getStartTime(), timeBean.getEndTime());
                    String period = timeBean.getPeriod();
                    if (!TextUtils.isEmpty(period)) {
                        Calendar calendar = Calendar.getInstance();
                        int today = calendar.get(Calendar.DAY_OF_WEEK);
                        // Calendar numbers Sunday 1 to Saturday 7; this shifts to Monday 1 through
                        // Sunday 7, e.g. Sunday 1 becomes 7 and Wednesday 4 becomes 3. The match
                        // is a substring test on the period string.
                        today = today - 1 == 0 ? 7 : today - 1;
                        if (period.contains(String.valueOf(today))) {
                            periodLaunch = true;
                        }
                    }
                    String periodLaunchStartTime = timeBean.getPeriodLaunchStartTime();
                    String periodLaunchEndTime = timeBean.getPeriodLaunchEndTime();
                    boolean timeLaunch = false;
                    if (!TextUtils.isEmpty(periodLaunchStartTime) && !TextUtils.isEmpty(periodLaunchEndTime))
                        try {
                            String[] arrStart = periodLaunchStartTime.split(":");
                            int startHours = Integer.parseInt(arrStart[0]);
                            int startMinutes = Integer.parseInt(arrStart[1]);
                            String[] arrEnd = periodLaunchEndTime.split(":");
                            int endHours = Integer.parseInt(arrEnd[0]);
                            int endMinutes = Integer.parseInt(arrEnd[1]);
                            Calendar calendar = Calendar.getInstance();
                            int hours = calendar.get(Calendar.HOUR_OF_DAY);
                            int minutes = calendar.get(Calendar.MINUTE);
                            // Compares minutes since midnight with the start inclusive and the end
                            // exclusive: 09:30 to 18:00 gives 570 to 1080, so 18:00 itself fails.
                            // A malformed time throws and is caught, leaving the slot unmatched.
                            if (hours * 60 + minutes >= startHours * 60 + startMinutes && hours * 60 + minutes < endHours * 60 + endMinutes) {
                                timeLaunch = true;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    //判断日期、投放星期、投放时间
                    if (dateLaunch && periodLaunch && timeLaunch) {
                        result = true;
                    }
                } else {
                    // Any other launch type only needs the date range.
                    result = isInDateRange(timeBean.getStartTime(), timeBean.getEndTime());
                }
            }
            if (result) {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据开始和结束时间范围判断是否在有效期
     */
    public static boolean isInDateRange(String startTime, String endTime) {
        boolean valid = false;
        boolean start = true;
        boolean end = true;
        try {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (!TextUtils.isEmpty(startTime)) {
                Date start_time = sdf.parse(startTime);
                start = current.after(start_time);
            }
            if (!TextUtils.isEmpty(endTime)) {
                Date end_time = sdf.parse(endTime);
                end = current.before(end_time);
            }
            if (start && end) {
                valid = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return valid;
    }

    /**
     * 过滤显示时间不在允许区间内的广告
     */
    public static ArrayList filterByTime(List<SplashADBean> list) {
        ArrayList result = new ArrayList();
        if (list != null) {
            for (SplashADBean bean : list) {
                if (bean != null) {
                    String start = bean.getStarttime();
                    String end = bean.getEndtime();
                    long currentTime = System.currentTimeMillis();
                    if ((!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end) && ((DateUtils.parseTimeMillis(start, "yyyy-MM-dd HH:mm:ss") < currentTime &&
                            (currentTime < DateUtils.parseTimeMillis(end, "yyyy-MM-dd HH:mm:ss")))) ||
                            (TextUtils.isEmpty(start) && !TextUtils.isEmpty(end) && (currentTime < DateUtils.parseTimeMillis(end, "yyyy-MM-dd HH:mm:ss"))) ||
                            (TextUtils.isEmpty(end) && !TextUtils.isEmpty(start) && (currentTime > DateUtils.parseTimeMillis(start, "yyyy-MM-dd HH:mm:ss"))) ||
                            (TextUtils.isEmpty(start) && TextUtils.isEmpty(end))
                    )) {
                        result.add(bean);
                    }
                }
            }
        }
        return result;
    }

    //获取弹窗广告
    public final PopDataBean getPopAdvert(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        if (AppThemeInstance.getInstance().isAndroidMarketChecking(Utils.getContext())) {
            return null;
        }
        PopDataBean result = null;
        AdvertSpaceBean spaceBean = getAdvertSpace("POP_UP");
        if (spaceBean != null) {
            List<AdvertBean> adverts = selectAdverts("POP_UP", channelId, spaceBean.getAdvertList());
            if (adverts != null && !adverts.isEmpty()) {
                AdvertBean advertBean = adverts.get(0);
                result = new PopDataBean();
                result.setShowType(1);
                result.setContentId(advertBean.getId());
                result.setAdvertBean(advertBean);
                result.setOutUrl(advertBean.getAdvertUrl());
                result.setTitle(advertBean.getTitle());
                List<AdvertFileBean> fileBeans = advertBean.getPicList();
                if (fileBeans != null && !fileBeans.isEmpty()) {
                    result.setEjectUrl(fileBeans.get(0).getUrl());
                    result.setRatio(result.getRatio());
                }
                onAdvertShow(advertBean);
            }
        }
        return result;
    }

    /**
     * A bean wrapping a configured advert is also reported to the server. Otherwise only
     * statistics are sent, using the eject id and the other URL when the source type is 1, or the
     * out URL for any other type.
     */
    public static void onPopAdvertShow(PopDataBean bean) {
        if (bean == null) {
            return;
        }
        String id = null;
        String url = null;
        if (bean.getAdvertBean() != null) {
            AdvertBean advertBean = bean.getAdvertBean();
            id = advertBean.getId();
            url = advertBean.getAdvertUrl();
            AdvertManager.recordAdvert(advertBean.getId(), advertBean.getLaunchId(), 1);
        } else {
            int redirectType = bean.getSourceType();
            id = bean.getEjectId();
            if (redirectType == 1) {
                url = bean.getOtherUrl();
            } else {
                url = bean.getOutUrl();
            }
        }
        StatisticsSdk.getInstance().showAdvert(id, url);

    }

    /**
     * 广告展示数据统计
     */
    public static void onAdvertShow(AdvertBean advert) {
        if (advert == null) {
            return;
        }
        recordAdvert(advert.getId(), advert.getLaunchId(), 1);
        StatisticsSdk.getInstance().showAdvert(advert.getId(), advert.getAdvertUrl());
    }

    /**
     * 广告记录 上报
     *
     * @param advertId       广告id
     * @param advertLaunchId 投放id
     * @param operateType    1 展示，2 点击
     */
    public static void recordAdvert(String advertId, String advertLaunchId, int operateType) {
        AdvertRecordParam param = new AdvertRecordParam();
        param.setAdvertId(advertId);
        param.setLaunchId(advertLaunchId);
        param.setOperateType(operateType);
        RetrofitManager.getInstance().getRetrofit().create(MainService.class).addAdvertRecord(param.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 广告点击数据统计
     */
    public static void onAdvertClick(AdvertBean advert) {
        if (advert == null) {
            return;
        }
        AdvertManager.recordAdvert(advert.getId(), advert.getLaunchId(), 2);
        StatisticsSdk.getInstance().clickAdvert(advert.getId(), advert.getAdvertUrl());
    }

    //弹窗广告点击处理
    public static void onPopAdvertClick(PopDataBean bean) {
        if (bean == null) {
            return;
        }
        String id = null;
        String targetUrl = null;
        if (bean.getAdvertBean() != null) {
            AdvertBean advertBean = bean.getAdvertBean();
            id = advertBean.getId();
            targetUrl = advertBean.getAdvertUrl();
            recordAdvert(advertBean.getId(), advertBean.getLaunchId(), 2);
        } else {
            int redirectType = bean.getSourceType();
            id = bean.getEjectId();
            if (redirectType == 1) {
                targetUrl = bean.getOtherUrl();
            } else {
                targetUrl = bean.getOutUrl();
            }
        }
        StatisticsSdk.getInstance().clickAdvert(id, targetUrl);
    }

    //详情页广告
    public final AdvertBean getDetailAdvert(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        AdvertBean result = null;
        AdvertSpaceBean spaceBean = getAdvertSpace("CONTENT_DETAIL_PAGE");
        if (spaceBean != null) {
            List<AdvertBean> adverts = selectAdverts("CONTENT_DETAIL_PAGE", channelId, spaceBean.getAdvertList());
            if (adverts != null && !adverts.isEmpty()) {
                result = adverts.get(0);
            }
        }
        return result;
    }

    //获取浮窗广告，最多5条
    public final ArrayList<PopDataBean> getFloatAdverts(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        if (AppThemeInstance.getInstance().isAndroidMarketChecking(Utils.getContext())) {
            return null;
        }
        ArrayList<PopDataBean> result = null;
        AdvertSpaceBean spaceBean = getAdvertSpace("FLOAT");
        if (spaceBean != null) {
            List<AdvertBean> adverts = selectAdverts("FLOAT", channelId, spaceBean.getAdvertList());
            if (adverts != null && !adverts.isEmpty()) {
                result = new ArrayList<>();
                for (AdvertBean advertBean : adverts) {
                    PopDataBean floatBean = new PopDataBean();
                    floatBean.setContentId(advertBean.getId());
                    floatBean.setAdvertBean(advertBean);
                    floatBean.setOutUrl(advertBean.getAdvertUrl());
                    floatBean.setTitle(advertBean.getTitle());
                    List<AdvertFileBean> fileBeans = advertBean.getPicList();
                    if (fileBeans != null && !fileBeans.isEmpty()) {
                        floatBean.setFloatUrl(fileBeans.get(0).getUrl());
                    }
                    result.add(floatBean);
                    // Stops after five items, even though selectAdverts returns every advert of
                    // station 0 for FLOAT.
                    if (result.size() == 5) {
                        break;
                    }
                }
            }
        }
        return result;
    }

    /** A channel page's float adverts: the FLOAT space's adverts for that channel. */
    public final ArrayList<PopDataBean> getChannelFloatAdverts(String channelId) {
        return getFloatAdverts(channelId);
    }

    /**
     * 获取栏目下某一广告位的广告，按栏位分组后每个栏位取一条
     */
    public final ArrayList<AdvertBean> selectAdverts(String position, String channelId, List<AdvertBean> adverts) {
        if (adverts == null || adverts.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(channelId)) {
            return null;
        }
        ArrayList<AdvertBean> result;
        //只保留绑定了该栏目且在有效期内的广告
        ArrayList<AdvertBean> list = new ArrayList<>();
        for (AdvertBean advert : adverts) {
            List<AdvertChannelBean> copyBeans = advert.getChannelList();
            if (copyBeans == null || copyBeans.isEmpty()) {
                continue;
            }
            for (AdvertChannelBean item : copyBeans) {
                if (!TextUtils.equals(channelId, item.getChannelId())) {
                    continue;
                }
                // The time check runs only after a channel match, so adverts bound to other
                // channels are never evaluated.
                if (!isWithinValidTime(advert)) {
                    continue;
                }
                // Writes the channel-specific sort, station and priority into the shared advert
                // object held in the configuration, so the values from the latest call win.
                advert.setSort(item.getSort());
                advert.setChannelStation(item.getChannelStation());
                advert.setPriority(item.getPriority());
                list.add(advert);
                break;
            }
        }

        if (list.isEmpty()) {
            return list;
        }
        //按广告栏位分组
        LinkedHashMap<Integer, List<AdvertBean>> adSortMap = new LinkedHashMap<>();
        for (AdvertBean resultBean : list) {
            int key = resultBean.getChannelStation();
            List<AdvertBean> temp = adSortMap.get(key);
            if (temp == null) {
                temp = new ArrayList<>();
            }
            if (temp.isEmpty()) {
                temp.add(resultBean);
            } else if (resultBean.isPriority()) {
                temp.clear();
                temp.add(resultBean);
            } else if (temp.size() != 1 || !temp.get(0).isPriority()) {
                //排序相同时替换，否则按排序插入
                int sort = resultBean.getSort();
                int index = -1;
                int pos = -1;
                for (int i = 0; i < temp.size(); i++) {
                    AdvertBean advert = temp.get(i);
                    int itemSort = advert.getSort();
                    if (itemSort > sort) {
                        pos = i;
                        break;
                    } else if (itemSort == sort) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    temp.set(index, resultBean);
                } else if (pos != -1) {
                    temp.add(pos, resultBean);
                } else {
                    temp.add(resultBean);
                }
            }
            adSortMap.put(key, temp);
        }
        result = new ArrayList<>();
        //浮窗广告只取栏位0下的全部广告
        if ("FLOAT".equals(position)) {
            // Float adverts use only station 0, take the whole group in sort order and skip
            // rotation.
            List<AdvertBean> floats = adSortMap.get(0);
            if (floats != null && !floats.isEmpty()) {
                result.addAll(floats);
            }
            return result;
        }
        //同一栏位有多条广告时轮播
        for (Map.Entry<Integer, List<AdvertBean>> entry : adSortMap.entrySet()) {
            List<AdvertBean> tempList = entry.getValue();
            if (tempList.size() == 1) {
                result.add(tempList.get(0));
                continue;
            }
            int station = entry.getKey();
            if (showSortMap == null) {
                // The rotation map is loaded from preferences once, then kept in memory.
                showSortMap = SPUtils.getMap(Utils.getContext(), "KEY_ADVERT_SHOW_SORT");
            }
            int showSort = 0;
            if (showSortMap == null) {
                showSortMap = new LinkedHashMap<>();
            } else {
                // The rotation key joins position, channel and station, so each channel and
                // station rotates on its own.
                String showKey = position + "-" + channelId + "-" + station;
                String ssort = (String) showSortMap.get(showKey);
                if (!TextUtils.isEmpty(ssort)) {
                    showSort = Integer.parseInt(ssort);
                }
            }
            // An index past the group size resets to 0, e.g. after the group shrinks. A stored "2"
            // in a group of three shows index 2 and stores "3"; the next call resets to 0 and
            // stores "1".
            if (showSort >= tempList.size()) {
                showSort = 0;
            }
            //轮播
            result.add(tempList.get(showSort));
            //next
            showSort++;
            if (showSortMap == null) {
                showSortMap = SPUtils.getMap(Utils.getContext(), "KEY_ADVERT_SHOW_SORT");
            }
            if (showSortMap == null) {
                showSortMap = new LinkedHashMap<>();
            }
            showSortMap.put(position + "-" + channelId + "-" + station, String.valueOf(showSort));
            // The whole map is persisted on every rotation step so the sequence continues after a
            // restart.
            SPUtils.putMap(Utils.getContext(), "KEY_ADVERT_SHOW_SORT", showSortMap);
        }
        return result;
    }

    //各广告栏位下次展示的位置
    public LinkedHashMap showSortMap;

    /**
     * 获取某一个内容位下的广告内容
     */
    public final AdvertSpaceBean getAdvertSpace(String code) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        AdvertSpaceBean result = null;
        if (this.advertResponse == null) {
            // Stored JSON is read only while the in-memory response is null; after that only
            // fetchAdvertResponse replaces it.
            String response = SPUtils.getStringValue(Utils.getContext(), "KEY_ADVERT_RESPONSE");
            if (!TextUtils.isEmpty(response)) {
                this.advertResponse = GsonUtils.fromJson(AdvertResponse.class, response);
            }
        }
        AdvertResponse advertResponse = this.advertResponse;
        if (advertResponse != null) {
            List<AdvertSpaceBean> beans = advertResponse.getData();
            if (beans != null && !beans.isEmpty()) {
                for (AdvertSpaceBean bean : beans) {
                    if (TextUtils.equals(code, bean.getSpaceCode())) {
                        return bean;
                    }
                }
            }
        }
        return result;
    }

    public final Observable<AdvertResponse> fetchAdvertResponse(Retrofit retrofit) {
        MainService mainService = retrofit.create(MainService.class);
        // The current time is appended as a query value, so each request URL differs.
        String url = RetrofitManager.getBaseUrl() + "json/advert/version.advertjson?time=" + System.currentTimeMillis();
        return mainService.requestAdvertVersion(url)
                .flatMap(new AdvertLoader(this, retrofit))
                .map(new Function<AdvertResponse, AdvertResponse>() {
                    @Override
                    public AdvertResponse apply(AdvertResponse advertResponse) throws Exception {
                        if (advertResponse != null) {
                            AdvertManager.this.advertResponse = advertResponse;
                            // Only a response not marked local is treated as new: it clears the
                            // rotation state, saves its timestamp as the version and is persisted.
                            // It is marked local before saving, so the stored copy reads as local
                            // when loaded back.
                            if (!advertResponse.isLocal()) {
                                if (showSortMap != null) {
                                    showSortMap.clear();
                                }
                                SPUtils.putMap(Utils.getContext(), "KEY_ADVERT_SHOW_SORT", null);
                                String version = AdvertManager.this.advertResponse.getTimeStamp();
                                SPUtils.putString2(Utils.getContext(), "KEY_ADVERT_VERSION", version);
                                AdvertManager.this.advertResponse.setLocal(true);
                                SPUtils.putString2(Utils.getContext(), "KEY_ADVERT_RESPONSE", GsonUtils.GSON.toJson(AdvertManager.this.advertResponse));

                            }
                        }
                        return advertResponse;
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends AdvertResponse>>() {
                    @Override
                    public ObservableSource<? extends AdvertResponse> apply(Throwable throwable) throws Exception {
                        return Observable.just(new AdvertResponse());
                    }
                });
    }


}
