/*
 * Performs startup setup and holds a shared activity list. recordAppLaunch starts the online,
 * launch-statistics and last-login recorders, but only when the version-keyed preference read by
 * isFirstLaunch is true. initPlayerAndRefresh sets process-wide defaults: the GSY player kernel
 * and cache, low-latency IJK options for some configurations, the refresh header and footer
 * creators, and the empty-page callbacks. isAudienceActivityOpen scans activities; nothing in this
 * object adds to that list.
 */
package com.dravator.basic.dao.launch

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ProxyCacheManager
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.dravator.basic.common.R
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.MetaDataUtils
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.widget.SmartRefreshHeaderView
import com.dravator.basic.common.widget.empty.XYErrorCallback
import com.dravator.basic.common.widget.empty.XYNoDataCallback
import com.dravator.basic.common.widget.empty.XYNoNetWorkCallback
import com.dravator.basic.common.widget.empty.XYProgressCallback
import com.dravator.basic.dao.appConfig.OnlineManager
import com.dravator.basic.dao.appConfig.OnlineOnceManager
import com.dravator.basic.dao.appConfig.WDXCLastLoginTimeManager
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.gsyplayer.GSYWifiTipsManager
import com.dravator.sdk.statistics.StatisticsSdk
import com.dravator.xinhuasdk.smartrefresh.footer.XHClassicsFooter
import com.dravator.xinhuasdk.widget.emptyLoadEngine.emptyViewHelp.EmptyLoad
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.util.Date
import java.util.LinkedList

/**
 * Splash初始化管理类
 */
object SplashManager{
    // Key prefix of the welcome page shown for an app version
    const val FIRST_INSTALL = "FIRST_INSTALL"
    // Activity栈管理
    @JvmField
    val activities = LinkedList<Activity>()
    // 缓存项
    @JvmField
    val cachedItems = ArrayList<Any>()
    // 记录应用启动
    fun recordAppLaunch(application: ContextWrapper){
        // 判断是否是第一次启动
        val isFirstLaunch = isFirstLaunch(application)
        // Stops here unless the stored preference is true, so none of the recorders below start.
        if (!isFirstLaunch) return
        // 记录在线人数
        OnlineManager.getInstance().startRecord()
        // 记录在线人数(单次)
        OnlineOnceManager.getInstance().startRecord()
        // 记录应用启动时间
        appLaunchInstrument()
        // 记录最后登录时间
        WDXCLastLoginTimeManager.onForeground()
    }
    /**
     * 检查是否是第一次启动
     */
    fun isFirstLaunch(application: ContextWrapper):Boolean{
        // The key includes the version name, so version 2.3.0 reads FIRST_INSTALL_PRIVACY2.3.0 and
        // each new version reads a fresh key.
        return SPUtils.getBoolean(application, "FIRST_INSTALL_PRIVACY" + AppUtils.getAppVersionName())
    }

    /**
     * 初始化播放器和刷新控件
     */
    fun initPlayerAndRefresh(application: Context){
        // Global choices that apply to every player GSY creates afterwards: the IJK kernel and
        // proxy caching.
        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        CacheFactory.setCacheManager(ProxyCacheManager::class.java)

        val list = ConfigUtils.defaultDomains
        val videoPlayerOptionsDisabled = AppConfigHas.hasAppConfig("isVideoPlayerOptionsDisabled")
        // With the config key present, options apply only when its value is false; without the
        // key, they apply only when SiteUtil.isSiteVariant40 is true.
        if (if (videoPlayerOptionsDisabled) !AppConfigBoolean.getAppConfigBoolean("isVideoPlayerOptionsDisabled") else SiteUtil.isSiteVariant40) {
            val list1: MutableList<VideoOptionModel> = ArrayList<VideoOptionModel>()
            // A 1-unit analyze duration and a 1024-byte probe size shorten stream probing before
            // playback starts.
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "analyzeduration", 1))
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "probesize", 1024))
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "flush_packets", 1))
            // nobuffer and packet-buffering 0 cut input buffering to lower startup delay.
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "nobuffer"))
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0))
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "sync-av-start", 0))
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0))
            list1.add(VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 1))
            // mediacodec 0 selects software decoding.
            list1.add(
                VideoOptionModel(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "mediacodec",
                    0
                )
            )
            list1.add(
                VideoOptionModel(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "opensles",
                    1
                )
            )
            // framedrop 1 lets the player drop frames when video falls behind audio.
            list1.add(
                VideoOptionModel(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "framedrop",
                    1
                )
            )
            // 50 * 1024 caps the buffer at 51200 bytes.
            list1.add(
                VideoOptionModel(
                    IjkMediaPlayer.OPT_CATEGORY_PLAYER,
                    "max-buffer-size",
                    50 * 1024
                )
            )
            list1.add(
                VideoOptionModel(
                    IjkMediaPlayer.OPT_CATEGORY_CODEC,
                    "skip_loop_filter",
                    0x30
                )
            )
            // Replaces the manager's option list; when the condition above is false, the list is
            // left as it was.
            GSYVideoManager.instance().optionModelList = list1
        }

        IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT)
        //是否显示WIFI下的提示
        GSYWifiTipsManager.wifiTipShown = true
        if (TextUtils.equals("43f8a9ce3f258ebe2af7bf6c1f304fc1", "43f8a9ce3f258ebe2af7bf6c1f304fc1")) {
            GSYWifiTipsManager.mobileDataAllowed = true
        }

        // Every SmartRefreshLayout created later gets these header and footer views unless it sets
        // its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> SmartRefreshHeaderView(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> XHClassicsFooter(context).setFinishDuration(0) }
        // Read from resources here because the footer text is static and needs a Context.
        XHClassicsFooter.nothingText = application.getString(R.string.smart_footer_nothing)
        // 设置下拉刷新动画
        CustomRefreshHeader.refreshAnimRes = R.drawable.anim_refresh


        //初始化空页面状态回调
        val callbackKey = EmptyLoad.BeforehandPageCallbackConfig()
        callbackKey.callbackKey = 4
        // Registers the default empty-page states under keys 0 to 3: 0 no data, 1 error, 2 no
        // network, 3 progress.
        EmptyLoad.defaultCallbacks.put(3, XYProgressCallback())
        EmptyLoad.defaultCallbacks.put(0, XYNoDataCallback())
        EmptyLoad.defaultCallbacks.put(1, XYErrorCallback())
        EmptyLoad.defaultCallbacks.put(2, XYNoNetWorkCallback())

        callbackKey.callbackKey = 4
        // Called last, after all four defaults are in the map.
        callbackKey.applyConfig()
    }

    /**
     * 应用启动统计
     */
    private fun appLaunchInstrument(){
        val statisticUtils = AppStatisticUtils.getInstance()
        // Session start is stored as epoch milliseconds.
        statisticUtils.sessionStartTime = Date().time
        val channel = MetaDataUtils.readMetaData("UMENG_CHANNEL")
        // When the UMENG_CHANNEL metadata is missing, appStart is skipped, but moduleEnter below
        // still runs.
        channel?.let {
            statisticUtils.appStart(channel,"")
        }
        StatisticsSdk.getInstance().moduleEnter()
    }

    /**
     * 判断直播观众页面是否已打开
     */
    fun isAudienceActivityOpen(): Boolean {
        try {
            for (activity in activities) {
                // This is a case-sensitive substring match on the fully qualified class name, so a
                // class such as SubTCAudienceActivity also matches.
                if (activity.javaClass.name.contains("TCAudienceActivity", ignoreCase = false)) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Any exception, such as the list changing during iteration, is only printed and the
            // method returns false.
            e.printStackTrace()
        }
        return false
    }
}
