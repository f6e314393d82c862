/*
 * Holds one process-wide instance of the site fields, restored from the stored JSON on first
 * access and written back in full by every setter. Getters return those fields directly, read the
 * theme JSON through a cache, or query the parsed app config, whose source text is this object's
 * extendConfigInfo. Colours go through parseColor, so a missing or malformed value gives a
 * fallback colour rather than an exception. Style checks combine appStyle with config switches, so
 * a solemn or festive style can override a switch.
 */
package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.dravator.basic.common.utils.SPUtils;
import com.dravator.basic.common.utils.Utils;
import com.dravator.basic.dao.AppConfigBoolean;
import com.dravator.basic.dao.AppConfigInt;
import com.dravator.basic.dao.AppConfigString;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The remote site configuration and theme. The site info arrives through the setters and is kept
 * as JSON in SharedPreferences (KEY_SITE_INFO); the theme is the JSON saved under "APP_THEME".
 * appStyle selects the look: 1 festive, 2 solemn, 3 white. Other switches and styles come from
 * the app config (AppConfigManager) under their own names.
 */
public class AppThemeInstance {

    private static final String KEY_SITE_INFO = "APP_SITE_INFO";
    private static final String KEY_APP_THEME = "APP_THEME";
    /**
     * Only written here, by cacheAppMode; nothing in this class reads it back.
     */
    private static final String KEY_APP_MODE = "APP_MODE";
    /**
     * Fallback of getAppThemeColor when carouselThemeColor is empty or unparseable; the weather
     * and search colours fall back through it too.
     */
    private static final int DEFAULT_THEME_COLOR = 0xFFE60012;
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AppThemeInstance instance;

    /**
     * Transient, so Gson leaves both out of the saved site JSON; getAppTheme rebuilds them from
     * the theme JSON.
     */
    private transient AppTheme appTheme;
    private transient String appThemeJson;
    private String adJsonPath;
    private String agreementUrl;
    private String defaultShareDesc;
    private String description;
    private String downloadUrl;
    private String ejectJsonPath;
    private String extendConfigInfo;
    private String floatJsonPath;
    private String homeBackgroundImg;
    private String isAndriodStoreCheck;
    private String isOpenPaiPai;
    private String lesseeId;
    private String logo;
    private String objectStorage;
    private String openMarket;
    private String payAbility;
    private String privacyStatementUrl;
    private String siteStaticVersion;
    private String siteVersion;
    private String carouselThemeColor;
    private String siteInfoName;
    private String versionJsonPath;
    /**
     * Defaults to 0, which matches none of the three styles, so isFestive, isSolemn and
     * isWhiteTheme are all false until a style is set.
     */
    private int appStyle;
    private int commentSortStyle;
    private int reporterCardStyle;
    private String siteInfoId;
    /**
     * Declared without an element type, so after a reload Gson fills it with generic JSON values
     * (maps, lists, strings, numbers) rather than the classes that were set.
     */
    private List channelsJson;
    private List<AppMicroData> microAppList;
    private TopNewsInfo topNewsInfo;
    private boolean hasSiteInfo;

    public static AppThemeInstance getInstance() {
        if (instance == null) {
            synchronized (AppThemeInstance.class) {
                if (instance == null) {
                    // The stored JSON is read only on the first call in a process; later calls
                    // return the cached object.
                    String json = SPUtils.getString(Utils.getContext(), KEY_SITE_INFO);
                    AppThemeInstance loaded = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppThemeInstance.class);
                    // A missing entry, or JSON that Gson reads as null, gives a fresh instance
                    // with default field values.
                    instance = loaded == null ? new AppThemeInstance() : loaded;
                }
            }
        }
        return instance;
    }

    /**
     * Serialises the whole object, skipping transient and static fields; since each setter calls
     * this, setting several fields in a row writes the JSON once per field.
     */
    private void save() {
        SPUtils.putString2(Utils.getContext(), KEY_SITE_INFO, new Gson().toJson(this));
    }

    /**
     * The theme saved under "APP_THEME", read again when a new one is saved; until one is saved,
     * an empty theme whose update is due (so the launch requests it).
     */
    public AppTheme getAppTheme() {
        String json = SPUtils.getString(Utils.getContext(), KEY_APP_THEME);
        // TextUtils.equals treats two nulls as equal, so while no theme is saved the empty theme
        // is built once and then reused.
        if (appTheme == null || !TextUtils.equals(json, appThemeJson)) {
            AppTheme theme = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppTheme.class);
            appTheme = theme == null ? new AppTheme() : theme;
            // The OR keeps a hasUpdate parsed from saved JSON as it is, and forces true only for
            // the empty theme.
            appTheme.hasUpdate |= theme == null;
            appThemeJson = json;
        }
        return appTheme;
    }

    public boolean hasUpdated() {
        return getAppTheme().hasUpdate;
    }

    public int getCarouselType() {
        return getAppTheme().getCarouselType();
    }

    public String getSiteId() {
        return siteInfoId;
    }

    public String getThemeColor() {
        return carouselThemeColor;
    }

    /**
     * E.g. "#1A73E8" parses to that colour, while null, "" or "blue-ish" all give
     * DEFAULT_THEME_COLOR.
     */
    public int getAppThemeColor() {
        return parseColor(carouselThemeColor, DEFAULT_THEME_COLOR);
    }

    /**
     * Same value as getAppThemeColor, as is getThemeAccentColor below.
     */
    public int getThemeColorCode() {
        return getAppThemeColor();
    }

    public int getThemeAccentColor() {
        return getAppThemeColor();
    }

    /**
     * Falls back to 0, a fully transparent colour, rather than to the theme colour.
     */
    public int getHomeChannelBackgroundColor() {
        return parseColor(AppConfigString.getAppConfigString("homeChannelBackgroundColor"), 0);
    }

    /**
     * Config value first, then the theme colour, then DEFAULT_THEME_COLOR: two fallback levels.
     */
    public int getWeatherColor() {
        return parseColor(AppConfigString.getAppConfigString("weatherColor"), getAppThemeColor());
    }

    public int getSearchTextColor() {
        return parseColor(AppConfigString.getAppConfigString("searchTextColor"), getAppThemeColor());
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and throws
     * IllegalArgumentException on anything it doesn't know, which is caught and mapped to the
     * fallback.
     */
    private static int parseColor(String color, int fallback) {
        try {
            return TextUtils.isEmpty(color) ? fallback : Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    public boolean isFestive() {
        return appStyle == 1;
    }

    public boolean isSolemn() {
        return appStyle == 2;
    }

    public boolean isWhiteTheme() {
        return appStyle == 3;
    }

    /**
     * Both must hold: appStyle 2 and a true isSolemnHome switch; e.g. appStyle 1 with the switch
     * on gives false.
     */
    public boolean isSolemnHome() {
        return isSolemn() && AppConfigBoolean.getAppConfigBoolean("isSolemnHome");
    }

    /**
     * Blue-tinted screens follow the theme colour unless the site is solemn or festive.
     */
    public boolean treadAsBlue() {
        // E.g. appStyle 3 with treadAsBlue "true" gives true; appStyle 1 or 2 gives false whatever
        // the switch says.
        return !isSolemn() && !isFestive() && AppConfigBoolean.getAppConfigBoolean("treadAsBlue");
    }

    /**
     * Each switch below is looked up afresh on every call, so a new extendConfigInfo takes effect
     * at the next check without a restart.
     */
    public boolean isSpecialMode() {
        return AppConfigBoolean.getAppConfigBoolean("isSpecialMode");
    }

    public boolean isBasicMode(Context context) {
        return AppConfigBoolean.getAppConfigBoolean("isBasicMode");
    }

    public boolean isSgyTheme(Context context) {
        return AppConfigBoolean.getAppConfigBoolean("isSgyTheme");
    }

    public boolean isOpenDataSafeMode() {
        return AppConfigBoolean.getAppConfigBoolean("isOpenDataSafeMode");
    }

    public boolean isEnableCommonTopNews() {
        return AppConfigBoolean.getAppConfigBoolean("isEnableCommonTopNews");
    }

    public boolean isRoundImg() {
        return AppConfigBoolean.getAppConfigBoolean("isRoundImg");
    }

    public boolean useTxCos() {
        return AppConfigBoolean.getAppConfigBoolean("useTxCos");
    }

    /**
     * The style numbers below read 0 when the key is absent or not a number, so 0 is the default
     * style of each.
     */
    public int getHomeTitleChannelStyle() {
        return AppConfigInt.getAppConfigInt("homeTitleChannelStyle");
    }

    public int getHorizontalVideoChannelStyle() {
        return AppConfigInt.getAppConfigInt("horizontalVideoChannelStyle");
    }

    public int getLeaderStyle() {
        return AppConfigInt.getAppConfigInt("leaderStyle");
    }

    public int getBbsStyle() {
        return AppConfigInt.getAppConfigInt("bbsStyle");
    }

    public int getRadioChannelStyle() {
        return AppConfigInt.getAppConfigInt("radioChannelStyle");
    }

    public String getSecurityCenter() {
        return AppConfigString.getAppConfigString("securityCenter");
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        JsonElement e = AppConfigManager.getInstance().getAppConfig().get("personalCenterConfig");
        // Null when the key is absent or not a JSON object; otherwise a new object is built from
        // the config on each call.
        return e == null || !e.isJsonObject() ? null : new Gson().fromJson(e, PersonalCenterConfig.class);
    }

    public List<String> getGuideImageList() {
        List<String> list = new ArrayList<>();
        JsonElement e = AppConfigManager.getInstance().getAppConfig().get("guideImageList");
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                // Each entry must be a plain JSON value; an object or null entry makes getAsString
                // throw and the whole call fail.
                list.add(item.getAsString());
            }
        }
        // Empty, never null, when the config has no guideImageList array.
        return list;
    }

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    public boolean isOpenPaiPai() {
        // Only the string "1" counts; null, "0" or any other text reads as closed.
        return "1".equals(isOpenPaiPai);
    }

    public void setOpenPaiPai(boolean open) {
        // Stores the flag as "1" or "0" so isOpenPaiPai reads it back, and saves.
        setIsOpenPaiPai(open ? "1" : "0");
    }

    /**
     * While the app store reviews the app ("1"), features that the store objects to stay hidden.
     */
    public boolean isAndroidMarketChecking(Context context) {
        // Only "1" counts; an unset field (null) reads as not checking.
        return "1".equals(isAndriodStoreCheck);
    }

    /**
     * Directory of the bottom-bar icons of the current theme.
     */
    public String getNavIconPath() {
        return getNavIconPathByVersion(getAppTheme().getVersion());
    }

    public String getNavIconPathByVersion(String version) {
        // E.g. version "5" gives <files dir>/navIcon/5, so each theme version keeps its own icon
        // directory.
        return Utils.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "navIcon" + File.separator + version;
    }

    public void cacheAppMode(String expandInfo) {
        SPUtils.putString2(Utils.getContext(), KEY_APP_MODE, expandInfo == null ? "" : expandInfo);
    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    /**
     * AppConfigManager compares this text with the last one it parsed on every getAppConfig call.
     */
    public String getExtendConfigInfo() {
        return extendConfigInfo;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
        save();
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
        save();
    }

    public void setDefaultShareDesc(String defaultShareDesc) {
        this.defaultShareDesc = defaultShareDesc;
        save();
    }

    public void setDescription(String description) {
        this.description = description;
        save();
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        save();
    }

    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
        save();
    }

    public void setExtendConfigInfo(String extendConfigInfo) {
        // Saving a new text here makes the next switch or style lookup parse the app config again.
        this.extendConfigInfo = extendConfigInfo;
        save();
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
        save();
    }

    public void setHomeBackgroundImg(String homeBackgroundImg) {
        this.homeBackgroundImg = homeBackgroundImg;
        save();
    }

    public void setIsAndriodStoreCheck(String isAndriodStoreCheck) {
        this.isAndriodStoreCheck = isAndriodStoreCheck;
        save();
    }

    public void setIsOpenPaiPai(String isOpenPaiPai) {
        this.isOpenPaiPai = isOpenPaiPai;
        save();
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
        save();
    }

    public void setLogo(String logo) {
        this.logo = logo;
        save();
    }

    public void setObjectStorage(String objectStorage) {
        this.objectStorage = objectStorage;
        save();
    }

    public void setOpenMarket(String openMarket) {
        this.openMarket = openMarket;
        save();
    }

    public void setPayAbility(String payAbility) {
        this.payAbility = payAbility;
        save();
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        this.privacyStatementUrl = privacyStatementUrl;
        save();
    }

    public void setSiteStaticVersion(String siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
        save();
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
        save();
    }

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
        save();
    }

    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
        save();
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
        save();
    }

    public void setAppStyle(int appStyle) {
        // Values other than 1, 2 and 3 leave every style check false.
        this.appStyle = appStyle;
        save();
    }

    public void setCommentSortStyle(int commentSortStyle) {
        this.commentSortStyle = commentSortStyle;
        save();
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
        save();
    }

    public void setSiteInfoId(String siteInfoId) {
        this.siteInfoId = siteInfoId;
        save();
    }

    public void setChannelsJson(List channelsJson) {
        this.channelsJson = channelsJson;
        save();
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
        save();
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
        save();
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
        // Only this setter changes the flag; a restored instance keeps the last saved value.
        this.hasSiteInfo = hasSiteInfo;
        save();
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public String getLesseeId() {
        return lesseeId;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public int getCommentSortStyle() {
        return commentSortStyle;
    }
}
