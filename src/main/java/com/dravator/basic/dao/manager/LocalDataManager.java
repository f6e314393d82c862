/*
 * Reads and writes the app's locally cached data through an ACache rooted in the internal files
 * directory, plus a one-time migration flag kept in SPUtils. Most content keys join a fixed
 * prefix, the current site id from AppThemeInstance and a channel id that falls back to the
 * channel code when empty, so each site and channel gets its own entry. Some keys also append the
 * app version code, so entries written by an older build are not read. Each save has a matching
 * getter that must build the same key. Objects go through put and getAsObject, while timestamps,
 * appointments, lists and numbers are stored as plain strings.
 */
package com.dravator.basic.dao.manager;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravator.basic.common.http.dao.ACache;
import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.appConfig.AppThemeInstance;
import com.dravator.basic.dao.appConfig.UserCache;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.alireview.AliTokenResponse;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.utils.DateUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地缓存数据的读写
 */
public class LocalDataManager extends BaseDataManager {
    /**
     * Stays null if building it in the constructor threw; getUserInfo and getAddIntegralResponse
     * check for that before use.
     */
    public ACache cache;

    //struct keys
    private final String KEY_CHANNELS = "Channels";
    private final String KEY_STICKY_NEWS = "StickyNews";
    private final String KEY_NEWS_HEADLINE = "StyleCards";
    private final String KEY_CAROUSEL = "CarouseList";
    private final String KEY_REQUEST_SITE_INFO = "Site-4399a78804af48b285f25614750a77fe";
    private final String KEY_CHANNEL_LIST = "ChannelListResult";
    private final String KEY_NEWS_CONTENT = "NewsContentResult";
    //end

    //misc
    private final String KEY_USER_INFO = "UserInfo_verUp1";//用户信息
    private final String KEY_USER_BIND_RANK_MODULE = "UserBoundStreet";//用户绑定层级

    /**
     * Kept in SPUtils rather than in the cache, so the migration state does not depend on what
     * ACache holds.
     */
    private static final String KEY_USER_DATA_MIGRATED = "sp_key_user_data_migrated_from_external";
    /**
     * getAliToken reads the value under this key as a JSON string.
     */
    private static final String KEY_ALI_TOKEN = "ali_token";
    //end

    public LocalDataManager(Context context) {
        // The one-argument super constructor leaves service null; this manager uses only the
        // cache.
        super(context);
        try {
            // The cache is assigned before migration because migrateExternalUserData writes the
            // copied user into it; a failure in either step is printed and does not stop
            // construction.
            cache = ACache.getInstance(context.getFilesDir());
            migrateExternalUserData(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将外部存储中的用户信息迁移到内部缓存，只执行一次
     */
    public void migrateExternalUserData(Context context) {
        // Once the flag is set, later constructions skip reading the external directory.
        if (SPUtils.getBooleanWithDefault(context, KEY_USER_DATA_MIGRATED, false)) {
            return;
        }
        boolean moved = true;
        try {
            // getExternalFilesDir returns null when external storage is unavailable.
            File externalDir = context.getExternalFilesDir("xy_cache");
            if (externalDir == null) return;
            ACache oldCache = ACache.getInstance(externalDir);
            UserInfoBean oldUser = oldCache.getAsObject(UserInfoBean.class, KEY_USER_INFO);
            // Only a user with a non-empty id is copied. The put runs before the remove, so a
            // failed put leaves the old entry in place for the next attempt.
            if (oldUser != null && !TextUtils.isEmpty(oldUser.getId())) {
                moved = false;
                cache.put(oldUser, KEY_USER_INFO);
                moved = true;
                oldCache.remove(KEY_USER_INFO);
            }
        } catch (Exception ignored) {
        } finally {
            // Set on success, on early return and on exception, except when writing the user into
            // the cache fails, so migration is retried only in that case.
            if (moved) {
                SPUtils.putBoolean2(context, KEY_USER_DATA_MIGRATED, true);
            }
        }
    }

    /**
     * 保存滚动新闻
     */
    public void saveCarouselList(CarouseListParams params, NewsContentResult result) {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        // The channel id wins and the code is used only when the id is empty: site "7", id "",
        // code "home" gives the key "CarouseList7home".
        String used = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        cache.put(result, KEY_CAROUSEL + siteId + used);
    }

    /**
     * 获取滚动新闻列表
     *
     * @param params
     * @return
     */
    public NewsContentResult getCarouselList(CarouseListParams params) {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String used = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        // Must build exactly the key used by saveCarouselList.
        return cache.getAsObject(NewsContentResult.class, KEY_CAROUSEL + siteId + used);
    }

    /**
     * 获取站点信息
     *
     * @return
     */
    public RequestSiteInfoResult getSiteInfo() {
        // Fixed key, not scoped by site.
        return cache.getAsObject(RequestSiteInfoResult.class, KEY_REQUEST_SITE_INFO);
    }

    /**
     * 缓存要闻列表
     *
     * @param result
     */
    public void saveNewsContent(String id, NewsContentResult result) {
        // The key is prefix + id + version code, e.g. id "12" on version 30 gives
        // "NewsContentResult1230", so after an upgrade the old entry is no longer read.
        cache.put(result, KEY_NEWS_CONTENT + id + AppUtils.getAppVersionCode());
    }

    /**
     * 获取要闻
     *
     * @return
     */
    public NewsContentResult getNewsContent(String id) {
        NewsContentResult contentResult = cache.getAsObject(NewsContentResult.class, KEY_NEWS_CONTENT + id + AppUtils.getAppVersionCode());
        // A miss yields a new empty NewsContentResult rather than null.
        if (contentResult == null) {
            contentResult = new NewsContentResult();
        }
        return contentResult;
    }

    /**
     * 按类型读取缓存对象，未缓存时为 null
     */
    public <T> T getInfo(Class<T> clazz, String key) {
        // The key is used as given, with no site or version scoping.
        return cache.getAsObject(clazz, key);
    }

    /**
     * 获取频道新闻列表缓存，与 getNewsContent 同一键
     */
    public NewsContentResult getContentList(NewsContentListParams params) {
        // Only the channel id from the params affects the key.
        return getNewsContent(params.getChannelId());
    }

    /**
     * 缓存多组新闻列表
     *
     * @param result
     */
    public void saveStyleCards(NewsStyleCardParams params, NewsContentResult result) {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String used = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        // Same site and channel scheme as the carousel, with the version code appended as in
        // saveNewsContent.
        String key = KEY_NEWS_HEADLINE + siteId + used + AppUtils.getAppVersionCode();
        cache.put(result, key);
    }

    /**
     * 缓存栏目列表
     *
     * @param channels
     */
    public void saveChannels(List channels) {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        // Scoped by site only; getChannels reads this key back as ChannelJson items.
        cache.put(channels, KEY_CHANNELS + siteId);
    }

    /**
     * 缓存栏目列表结果
     *
     * @param params
     * @param result
     */
    public void saveChannelList(ChannelListParams params, ChannelListResult result) {
        // With safe mode on, a result is stored only for params that ask for caching;
        // getCachedChannelList applies the same check, so the two stay consistent.
        if (SPUtils.getBoolean(Utils.getContext(), "KEY_IS_OPEN_SAFE_MODE") && !params.isUseCache()) {
            return;
        }
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String used = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        // The local-sort flag becomes 0 or 1 in the key, so sorted and unsorted lists are cached
        // apart: pid "5" with local sort gives "ChannelListResult" + siteId + "51".
        int local = params.isUseLocalSort() ? 1 : 0;
        String key = KEY_CHANNEL_LIST + siteId + used + local;
        cache.put(result, key);
    }

    public void saveTimestamp(long timestamp, String extend) {
        // Paired with getLastUpdateTime, which reads "time:" + the same string; the value is the
        // millis as decimal text.
        cache.writeString(Intrinsics.stringPlus("time:", extend), String.valueOf(timestamp));
    }

    /**
     * 获取栏目缓存
     *
     * @return
     */
    public List getChannels() {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String jsonString = cache.getAsString(KEY_CHANNELS + siteId);
        // Gson returns null for a null string, so a missing entry yields null rather than an empty
        // list.
        return new Gson().fromJson(jsonString, new TypeToken<ArrayList<ChannelJson>>() {
        }.getType());
    }

    /**
     * 获取栏目列表结果缓存
     *
     * @param params
     * @return
     */
    public ChannelListResult getCachedChannelList(ChannelListParams params) {
        // Same safe-mode rule as saveChannelList, so a result skipped there is reported as not
        // cached here.
        if (SPUtils.getBoolean(Utils.getContext(), "KEY_IS_OPEN_SAFE_MODE") && !params.isUseCache()) {
            return null;
        }
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String used = TextUtils.isEmpty(params.getPid()) ? params.getCode() : params.getPid();
        int local = params.isUseLocalSort() ? 1 : 0;
        String key = KEY_CHANNEL_LIST + siteId + used + local;
        return cache.getAsObject(ChannelListResult.class, key);
    }

    /**
     * 获取要闻缓存
     *
     * @param params
     */
    public NewsContentResult getStyleCards(NewsStyleCardParams params) {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String used = TextUtils.isEmpty(params.getChannelId()) ? params.getChannelCode() : params.getChannelId();
        String key = KEY_NEWS_HEADLINE + siteId + used + AppUtils.getAppVersionCode();
        // Unlike getNewsContent, this may return null on a miss.
        NewsContentResult contentResult = cache.getAsObject(NewsContentResult.class, key);
        return contentResult;
    }

    /**
     * 缓存置顶要闻，key 与 getStickyNews 相同（"StickyNews" + siteId）
     */
    public void saveStickyNewsFirst(NewsContentResult result, String key) {
        cache.put(result, key);
    }

    /**
     * 获取置顶要闻
     */
    public NewsContentResult getStickyNews() {
        String siteId = AppThemeInstance.getInstance().getSiteId();
        String key = KEY_STICKY_NEWS + siteId;
        return cache.getAsObject(NewsContentResult.class, key);
    }

    /**
     * 获取Map类型的缓存数据
     *
     * @param key
     * @return
     */
    public Map getCachedMap(String key) {
        HashMap<String, Long> timestamp1s = new HashMap<>();
        String valueStr = cache.getAsString(key);
        // An absent or empty string yields an empty LinkedHashMap; stored JSON is parsed as
        // HashMap<String, Long>.
        if (!TextUtils.isEmpty(valueStr)) {
            Type type = new TypeToken<HashMap<String, Long>>() {
            }.getType();
            return new Gson().fromJson(valueStr, type);
        }
        return new LinkedHashMap<>();
    }

    public long getLastUpdateTime(String key) {
        String timeStr = cache.getAsString(Intrinsics.stringPlus("time:", key));
        if (!TextUtils.isEmpty(timeStr)) {
            // 0 means no timestamp was saved; non-numeric text makes parseLong throw.
            return Long.parseLong(timeStr);
        } else {
            return 0;
        }
    }

    /**
     * 获取用户信息缓存
     */
    public UserInfoBean getUserInfo() {
        UserInfoBean userInfoBean = null;
        // Returns null when the cache could not be built.
        if (cache != null) {
            userInfoBean = cache.getAsObject(UserInfoBean.class, KEY_USER_INFO);
        }
        return userInfoBean;
    }

    public String getCurrentUserId() {
        UserInfoBean userInfoBean = getUserInfo();
        // Returns an empty string, never null, when there is no user or the user has no id.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getId())) {
            return userInfoBean.getId();
        }
        return "";
    }

    /**
     * 获取用户绑定层级
     */
    public BindRankModularData getBindRankModularData() {
        return cache.getAsObject(BindRankModularData.class, KEY_USER_BIND_RANK_MODULE);
    }

    /**
     * 判断是否添加预约、关键等
     *
     * @return
     */
    public boolean isAppointed(String key) {
        // Entries are per user: the key is "appointment_" + user id + key and the stored value is
        // the key itself, so it counts as appointed only when that value matches.
        String userId = UserCache.getInstance().getUserId();
        return TextUtils.equals(cache.getAsString("appointment_" + userId + key), key);
    }

    /**
     * 设置预约
     *
     * @param key
     */
    public void addAppointment(String key) {
        // Empty keys are ignored, as in removeAppointment.
        if (TextUtils.isEmpty(key)) return;
        String userId = UserCache.getInstance().getUserId();
        cache.writeString("appointment_" + userId + key, key);
    }

    /**
     * 取消添加预约标识
     *
     * @param key
     */
    public void removeAppointment(String key) {
        if (TextUtils.isEmpty(key)) return;
        String userId = UserCache.getInstance().getUserId();
        cache.remove("appointment_" + userId + key);
    }

    /**
     * 获取加分结果
     */
    public AddIntegralResponse getAddIntegralResponse(String id) {
        AddIntegralResponse response = null;
        String userId = getCurrentUserId();
        // Returns null without touching the cache when the id, the current user id or the cache is
        // missing; otherwise the entry key is id + user id.
        if (TextUtils.isEmpty(id) || TextUtils.isEmpty(userId) || cache == null) {
            return response;
        }
        response = cache.getAsObject(AddIntegralResponse.class, id + userId);
        return response;
    }

    public ArrayList getStringList(String key) {
        String temp = cache.getAsString(key);
        if (!TextUtils.isEmpty(temp)) {
            ArrayList arrayList = new ArrayList();
            // Splitting on commas means an item that contains a comma comes back as several items,
            // and String.split drops trailing empty items.
            arrayList.addAll(Arrays.asList(temp.split(",")));
            return arrayList;
        }
        // Returns null, not an empty list, when nothing or an empty string is stored, which is
        // what saveStringList writes for a null or empty list.
        return null;
    }

    public void saveStringList(String key, List list) {
        String temp = "";
        if (list != null && list.size() > 0) {
            // ["a", "b"] is stored as "a,b".
            temp = TextUtils.join(",", list);
        }
        cache.writeString(key, temp);
    }

    public AliTokenResponse getAliToken() {
        AliTokenResponse token = null;
        String aliToken = cache.getAsString(KEY_ALI_TOKEN);
        // Gson yields null for a missing string. The token is returned only while the current time
        // is before its credentials' expiration, parsed with the given pattern; otherwise the
        // result is null.
        AliTokenResponse aliTokenResponse = new Gson().fromJson(aliToken, AliTokenResponse.class);
        if (aliTokenResponse != null && System.currentTimeMillis() < DateUtils.parseTimeMillis(aliTokenResponse.getCredentials().getExpiration(), "yyyy-MM-dd HH:mm:ss")) {
            token = aliTokenResponse;
        }
        return token;
    }

    public int getInt(String key) {
        int temp = 0;
        String tempStr = cache.getAsString(key);
        if (!TextUtils.isEmpty(tempStr)) {
            // A missing or empty value gives 0; non-numeric text makes parseInt throw.
            temp = Integer.parseInt(tempStr);
        }
        return temp;
    }

}//end of class
