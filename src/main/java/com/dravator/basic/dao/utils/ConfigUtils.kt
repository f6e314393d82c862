/*
 * Reads app switches, texts and numbers from the app config through the AppConfigHas presence
 * check, falling back to a per-key default written in each accessor. Booleans and ints take the
 * configured value whenever the key exists, while strings also fall back when the configured text
 * is empty. List values are comma-separated strings split by stringList, and cache times are
 * seconds turned into milliseconds. A few helpers use no config at all: Honor detection, the
 * basic-function flag in shared preferences, weather icon names and the short-video grid spacing.
 */
package com.dravator.basic.dao.utils

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigInt
import com.dravator.basic.dao.AppConfigString
import com.dravator.basic.dao.model.response.config.AppTheme
import java.security.MessageDigest

/**
 * App switches read from the app config: a configured key wins, else the default given here.
 */
object ConfigUtils {

    /**
     * An empty list; configList, appConfigList and getDefaultDomains all refer to this same
     * instance.
     */
    @JvmField
    val defaultDomains: List<String> = ArrayList()

    @JvmField
    val configList: List<String> = defaultDomains

    @JvmField
    val appConfigList: List<String> = defaultDomains

    val getDefaultDomains: List<String>
        get() = defaultDomains

    /**
     * The key's presence decides, not its value: a configured false wins over a default of true.
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean =
        if (AppConfigHas.hasAppConfig(key)) AppConfigBoolean.getAppConfigBoolean(key) else default

    /**
     * Unlike string, an int config is taken as-is once the key exists.
     */
    private fun int(key: String, default: Int): Int =
        if (AppConfigHas.hasAppConfig(key)) AppConfigInt.getAppConfigInt(key) else default

    private fun string(key: String, default: String): String {
        val value = if (AppConfigHas.hasAppConfig(key)) AppConfigString.getAppConfigString(key) else null
        // An empty configured string counts as missing, so the default is returned; past the
        // isEmpty check, value is non-null.
        return if (TextUtils.isEmpty(value)) default else value!!
    }

    /**
     * Pieces are trimmed and empties dropped: " a, b,,c " gives [a, b, c], and a missing key gives
     * an empty list.
     */
    private fun stringList(key: String): List<String> =
        string(key, "").split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** Cache times are configured in seconds; a missing key gives five minutes. */
    private fun millis(key: String): Long = int(key, 300) * 1000L

    /**
     * A general switch for any key, off unless configured.
     */
    @JvmStatic
    fun isFeatureEnabled(key: String): Boolean = getBoolean(key, false)

    @JvmStatic fun forceBindPhone() = getBoolean("forceBindPhone", false)
    @JvmStatic fun isOpenOtherAppShowSkipAlert() = getBoolean("isOpenOtherAppShowSkipAlert", false)
    @JvmStatic fun isWebViewSecurityEnabled() = getBoolean("isWebViewSecurityEnabled", false)
    @JvmStatic fun isWebViewBlockUntrustedMainFrameEnabled() = getBoolean("isWebViewBlockUntrustedMainFrameEnabled", false)
    /**
     * A comma-separated host list; it is empty when the key is missing or empty.
     */
    @JvmStatic fun getTrustedWebViewHosts(): List<String> = stringList("trustedWebViewHosts")
    @JvmStatic fun isNewFestive() = getBoolean("isNewFestive", false)
    @JvmStatic fun isFloatAdvertScrollAnimatorEnabled() = getBoolean("isFloatAdvertScrollAnimatorEnabled", false)

    val isFloatAdvertScrollAnimatorEnabled: Boolean
        /**
         * Renamed for Java so that this getter doesn't clash on the JVM with the same-named
         * isFloatAdvertScrollAnimatorEnabled() function above.
         */
        @JvmName("floatAdvertScrollAnimatorEnabled") get() = isFloatAdvertScrollAnimatorEnabled()

    @JvmStatic
    val locationPermissionMessage: String
        get() = string("locationPermissionMessage", "用于获取您所在的位置，为您提供本地新闻、天气等服务")

    @JvmStatic fun getStoragePermissionMessage() = string("storagePermissionMessage", "用于保存和选择图片、视频等文件")
    @JvmStatic fun getWeatherCityCode() = string("weatherCityCode", "")
    @JvmStatic fun getChannelId() = string("channelId", "")
    @JvmStatic fun getCloudSiteId() = string("cloudSiteId", "")
    @JvmStatic fun getStickyNewsPath() = string("stickyNewsPath", "")
    @JvmStatic fun getSheQuUserAgent() = string("sheQuUserAgent", "")
    @JvmStatic fun getUserMoreServiceKey() = string("userMoreServiceKey", "")
    @JvmStatic fun getAlipayAppDownloadUrl() = string("alipayAppDownloadUrl", "https://mobile.alipay.com/index.htm")
    @JvmStatic fun getFestivalSpecialId(): List<String> = stringList("festivalSpecialId")

    /**
     * The default resource string is read on every call, even when the key is configured, because
     * Kotlin evaluates the argument first.
     */
    @JvmStatic
    fun getCommentHint(context: Context): String = string("commentHint", context.getString(com.dravator.basic.dao.R.string.comment_hint_default))

    /**
     * These four return milliseconds: a configured 120 gives 120000, and the Long multiply keeps
     * large second counts from overflowing Int.
     */
    @JvmStatic fun getNewsContentCacheValidTime() = millis("newsContentCacheValidTime")
    @JvmStatic fun getCacheExpireTime() = millis("cacheExpireTime")
    @JvmStatic fun getStyleCardCacheTime() = millis("styleCardCacheTime")
    @JvmStatic fun getCacheValidTime() = millis("cacheValidTime")

    @JvmStatic fun useNewLivePlatform() = getBoolean("useNewLivePlatform", false)
    @JvmStatic fun showLiveChannelList() = getBoolean("showLiveChannelList", false)
    @JvmStatic fun showNewLiveChannelLogo() = getBoolean("showNewLiveChannelLogo", false)
    @JvmStatic fun newLivePreviewHeaderStyle() = int("newLivePreviewHeaderStyle", 0)
    @JvmStatic fun newLiveReviewHeaderStyle() = int("newLiveReviewHeaderStyle", 0)
    @JvmStatic fun newLiveOnListStyle() = int("newLiveOnListStyle", 0)
    @JvmStatic fun newLivePreviewListStyle() = int("newLivePreviewListStyle", 0)
    /**
     * Unlike the switches around it, comment deletion is on unless configured off.
     */
    @JvmStatic fun canDeleteComment() = getBoolean("canDeleteComment", true)
    @JvmStatic fun isShowCommentSort() = getBoolean("isShowCommentSort", false)
    @JvmStatic fun availablePgcMedia() = getBoolean("availablePgcMedia", false)
    @JvmStatic fun isFollowListV2() = getBoolean("isFollowListV2", false)
    @JvmStatic fun enableStrongPasswordRule() = getBoolean("enableStrongPasswordRule", false)
    @JvmStatic fun isSlideVerifyCodeEnabled() = getBoolean("isSlideVerifyCodeEnabled", false)
    @JvmStatic fun needSelectMain() = getBoolean("needSelectMain", false)
    @JvmStatic fun showCategoryIndicators() = getBoolean("showCategoryIndicators", false)
    @JvmStatic fun isCustomizeFestiveTitleBarBg() = getBoolean("isCustomizeFestiveTitleBarBg", false)
    @JvmStatic fun isWhiteTheme() = getBoolean("isWhiteTheme", false)
    @JvmStatic fun isDarkTheme() = getBoolean("isDarkTheme", false)
    @JvmStatic fun shouldRemoveClientSdk() = getBoolean("shouldRemoveClientSdk", false)
    @JvmStatic fun shouldShowNewbeansBalance() = getBoolean("shouldShowNewbeansBalance", false)
    @JvmStatic fun showNewsViewOnNewsList() = getBoolean("showNewsViewOnNewsList", false)
    @JvmStatic fun showVideoDetailReadCount() = getBoolean("showVideoDetailReadCount", false)
    @JvmStatic fun useO2OClientFragment() = getBoolean("useO2OClientFragment", false)
    @JvmStatic fun useNewPrivacyPop() = getBoolean("useNewPrivacyPop", false)
    @JvmStatic fun getFirstScreenFloatLevel() = int("firstScreenFloatLevel", 0)
    @JvmStatic fun getTopNewsStyle() = int("topNewsStyle", 0)
    @JvmStatic fun getTopNewsNum() = int("topNewsNum", 0)
    @JvmStatic fun getCenterNavLineItemNum() = int("centerNavLineItemNum", 0)
    /**
     * Three of the few non-zero defaults: a font size of 16, a list image height of 80 and common
     * style 4 apply when unset.
     */
    @JvmStatic fun getChannelTitleFontSize() = int("channelTitleFontSize", 16)
    @JvmStatic fun getListImageHeight() = int("listImageHeight", 80)
    @JvmStatic fun getCommonStyle() = int("commonStyle", 4)
    /**
     * The default follows the OS: on for Android 11 (API 30, VERSION_CODES.R) and later, unless
     * configured otherwise.
     */
    @JvmStatic fun isChooseLocalFileUseSAF() = getBoolean("isChooseLocalFileUseSAF", Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
    @JvmStatic fun isCircleMiniApp() = getBoolean("isCircleMiniApp", false)
    @JvmStatic fun isCustomFontEnabled() = getBoolean("isCustomFontEnabled", false)
    @JvmStatic fun isFontSizeCompatibleTablets() = getBoolean("isFontSizeCompatibleTablets", false)
    @JvmStatic fun isInternalSite() = getBoolean("isInternalSite", false)
    @JvmStatic fun isLegacySite() = getBoolean("isLegacySite", false)
    @JvmStatic fun isPartnerSite() = getBoolean("isPartnerSite", false)
    @JvmStatic fun isXcSite() = getBoolean("isXcSite", false)
    @JvmStatic fun isLeaveAppConfirmEnabled() = getBoolean("isLeaveAppConfirmEnabled", false)
    @JvmStatic fun isShowLeaveAppConfirm() = getBoolean("isShowLeaveAppConfirm", false)
    @JvmStatic fun isMediaConvergenceEnabled() = getBoolean("isMediaConvergenceEnabled", false)
    @JvmStatic fun isOpenSelectDefaultPage() = getBoolean("isOpenSelectDefaultPage", false)
    @JvmStatic fun isShowSelectFirst() = getBoolean("isShowSelectFirst", false)
    @JvmStatic fun onlyShowNewsCollect() = getBoolean("onlyShowNewsCollect", false)
    @JvmStatic fun isNeedElderMode() = getBoolean("isNeedElderMode", false)

    /** Honor devices report "HONOR" as brand or manufacturer. */
    @JvmStatic
    fun isNotHonorDevice() = !"HONOR".equals(Build.BRAND, true) && !"HONOR".equals(Build.MANUFACTURER, true)

    /** The style list of leader pages whose top leader row is left out. */
    @JvmStatic
    fun isAbsentTopLeader(style: Int) = stringList("absentTopLeaderStyles").contains(style.toString())

    /** The raised middle tab needs an odd tab count and the theme's foot icon set. */
    @JvmStatic
    fun isFootAcrEnabled(footList: List<*>?, theme: AppTheme?, context: Context?): Boolean =
        getBoolean("isFootAcrEnabled", footList != null && footList.size % 2 == 1 && theme != null && theme.footAcr == 1)

    /** True while the user runs the app in basic-function mode (privacy declined). */
    @JvmStatic
    fun isFirstBasicFunction(context: Context): Boolean = SPUtils.getBooleanWithDefault(context, "isFirstBasicFunction", false)

    /** Weather text (e.g. "小雨") to the name of its colourful icon. */
    @JvmStatic
    fun getWeatherIconName(text: String?): String {
        // A null text is treated as empty and so gives the sunny icon.
        val t = text ?: ""
        return when {
            // Order decides mixed texts: thunder is tested before rain, so "雷阵雨" gives
            // weather_thunder, and snow before rain, so "雨夹雪" gives weather_snow.
            t.contains("雷") -> "weather_thunder"
            t.contains("雪") -> "weather_snow"
            t.contains("雨") -> "weather_rain"
            t.contains("雾") || t.contains("霾") -> "weather_fog"
            // Overcast is tested before cloudy, so "多云转阴" gives weather_overcast.
            t.contains("阴") -> "weather_overcast"
            t.contains("云") -> "weather_cloudy"
            else -> "weather_sunny"
        }
    }

    /**
     * Gives the same result as getWeatherIconName.
     */
    @JvmStatic
    fun getWeatherIcon(text: String?): String = getWeatherIconName(text)

    /** MD5 hex of the password followed by the configured salt. */
    @JvmStatic
    fun saltedMd5(password: String): String =
        MessageDigest.getInstance("MD5").digest((password + string("passwordSalt", "")).toByteArray())
            .joinToString("") { "%02x".format(it) }

    /** Two-column grid spacing for short video lists. */
    @JvmStatic
    fun getShortVideoGridDecoration(): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // 4 dp is converted to px and truncated: density 2.625 gives 10.5, so 10 px on each
            // side, and neighbouring items end up 8 dp apart.
            val space = (4 * view.resources.displayMetrics.density).toInt()
            outRect.set(space, space, space, space)
        }
    }
}
