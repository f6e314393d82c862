package com.dravator.basic.dao.appConfig;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.google.gson.Gson;

import java.util.List;

/**
 * The remote site configuration and theme. The site info arrives through the setters and is kept
 * as JSON in SharedPreferences (KEY_SITE_INFO); the theme is the JSON saved under "APP_THEME".
 * appStyle selects the look: 1 festive, 2 solemn, 3 white.
 */
public class AppThemeInstance {

    private static final String KEY_SITE_INFO = "APP_SITE_INFO";
    private static final String KEY_APP_THEME = "APP_THEME";
    private static final String KEY_APP_MODE = "APP_MODE";
    private static final int DEFAULT_THEME_COLOR = 0xFFE60012;
    private static volatile AppThemeInstance instance;

    private transient AppTheme appTheme;
    private String siteId;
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
    private int appStyle;
    private int commentSortStyle;
    private int reporterCardStyle;
    private String siteInfoId;
    private List channelsJson;
    private List<String> microAppList;
    private RequestSiteInfoResult.TopNewsInfoBean topNewsInfo;
    private boolean hasSiteInfo;

    public static AppThemeInstance getInstance() {
        if (instance == null) {
            synchronized (AppThemeInstance.class) {
                if (instance == null) {
                    String json = SPUtils.getInstance().getString(KEY_SITE_INFO);
                    AppThemeInstance loaded = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AppThemeInstance.class);
                    instance = loaded == null ? new AppThemeInstance() : loaded;
                }
            }
        }
        return instance;
    }

    private void save() {
        SPUtils.getInstance().put(KEY_SITE_INFO, new Gson().toJson(this));
    }

    public AppTheme getAppTheme() {
        if (appTheme == null) {
            String json = SPUtils.getInstance().getString(KEY_APP_THEME);
            if (!TextUtils.isEmpty(json)) {
                appTheme = new Gson().fromJson(json, AppTheme.class);
            }
        }
        return appTheme;
    }

    /**
     * True when the stored theme differs from the one read before.
     */
    public boolean hasUpdated() {
        AppTheme old = appTheme;
        appTheme = null;
        AppTheme now = getAppTheme();
        return now != null && (old == null || !TextUtils.equals(old.getVersion(), now.getVersion()));
    }

    public String getSiteId() {
        return siteId == null ? siteInfoId : siteId;
    }

    public String getThemeColor() {
        return carouselThemeColor;
    }

    public int getAppThemeColor() {
        try {
            return TextUtils.isEmpty(carouselThemeColor) ? DEFAULT_THEME_COLOR : Color.parseColor(carouselThemeColor);
        } catch (IllegalArgumentException e) {
            return DEFAULT_THEME_COLOR;
        }
    }

    public int getThemeColorCode() {
        return getAppThemeColor();
    }

    public int getThemeAccentColor() {
        return getAppThemeColor();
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

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    public boolean isOpenPaiPai() {
        return "1".equals(isOpenPaiPai);
    }

    /**
     * While the app store reviews the app ("1"), features that the store objects to stay hidden.
     */
    public boolean isAndroidMarketChecking(Context context) {
        return "1".equals(isAndriodStoreCheck);
    }

    public String getNavIconPathByVersion(String version) {
        return SPUtils.getInstance().getString(KEY_APP_THEME + "_ICONS") + "/" + version;
    }

    public void cacheAppMode(int mode) {
        SPUtils.getInstance().put(KEY_APP_MODE, mode);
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

    public void setMicroAppList(List<String> microAppList) {
        this.microAppList = microAppList;
        save();
    }

    public void setTopNewsInfo(RequestSiteInfoResult.TopNewsInfoBean topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
        save();
    }

    public void setHasSiteInfo(boolean hasSiteInfo) {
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
