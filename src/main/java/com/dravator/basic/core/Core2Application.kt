/*
 * Starts the application. It installs crash handling and runs setup that happens only in the main
 * process, then pre-initializes push and applies the night-mode setting in every process. It also
 * registers activity lifecycle callbacks and a foreground/background listener. That listener acts
 * only while SplashManager.isFirstLaunch returns true. On coming to the foreground, it may post a
 * return-from-settings event and check the login's app id with the server. On going to the
 * background, it stops online recording, records the session length and may show a hint toast.
 * Memory warnings are passed to AppStatisticUtils before the framework handles them.
 */
package com.dravator.basic.core

import android.app.Activity
import android.text.TextUtils

import androidx.appcompat.app.AppCompatDelegate

import app.util.CommonUtils

import com.igexin.sdk.PushManager
import com.dravator.basic.common.base.Base2Application
import com.dravator.basic.common.http.RetrofitManager
import com.dravator.basic.common.service.MkService
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.NightMode
import com.dravator.basic.common.utils.ProcessSafeUtils
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.core.base.ActivityLifecycleManager
import com.dravator.basic.core.crash.CrashHandler
import com.dravator.basic.core.night.NightModeActivityLifecycleCallbacks
import com.dravator.basic.core.utils.LoginResultConsumer
import com.dravator.basic.core.utils.SplashAdLoader
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.appConfig.OnlineManager
import com.dravator.basic.dao.appConfig.OnlineOnceManager
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.appConfig.WDXCLastLoginTimeManager
import com.dravator.basic.dao.launch.BusinessStateManager
import com.dravator.basic.dao.launch.SplashManager
import com.dravator.basic.dao.model.events.AppBackFromSystemSettingEvent
import com.dravator.basic.dao.model.params.BaseParam
import com.dravator.basic.dao.services.UserService
import com.dravator.basic.dao.utils.FontManager
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.sdk.statistics.StatisticsSdk
import com.dravator.xinhuasdk.R
import com.dravator.xinhuasdk.base.ForegroundCallbacks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import org.greenrobot.eventbus.EventBus

open class Core2Application : Base2Application() {
    override fun onCreate() {
        // The crash handler is set up before super.onCreate, so it is already in place while the
        // base class initializes.
        CrashHandler.init(this)
        super.onCreate()
        // Fonts, players and MkService are set up only in the main process, while the push, theme
        // and lifecycle setup below runs in every process.
        if (ProcessSafeUtils.isMainProcess(this)) {
            FontManager.getInstance().initTypeface(applicationContext)
            // The players and the lists' pull and load-more views are set before any screen is made.
            SplashManager.initPlayerAndRefresh(this)
            if (SplashManager.isFirstLaunch(this)) {
                // 初始化 MkService
                if (SiteUtil.isSiteVariantCheck()) {
                    // If no MkService provider is found, the null result skips init.
                    CommonUtils.findProvider(MkService::class.java)?.init(this)
                }
            }
        }
        // Push is pre-initialized in every process, outside the main-process check.
        PushManager.getInstance().preInit(this)
        // In special mode the stored "night" flag is also written as false, so later reads of the
        // preference agree with the forced light theme.
        if (AppThemeInstance.getInstance().isSpecialMode) {
            //特殊模式强制关闭暗黑模式
            NightMode.getInstance().setNightMode(false)
            SPUtils.putBoolean2(Utils.getContext(), "night", false)
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else {
            AppCompatDelegate.setDefaultNightMode(if (NightMode.getInstance().nightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO)
        }
        registerActivityLifecycleCallbacks(NightModeActivityLifecycleCallbacks())
        registerActivityLifecycleCallbacks(ActivityLifecycleManager.getInstance())
        // Calling the version that takes the application creates the singleton, and it has to run
        // before the no-argument getInstance on the next line.
        ForegroundCallbacks.getInstance(this)
        ForegroundCallbacks.getInstance().addListener(object : ForegroundCallbacks.Listener {
            override fun onBecameForeground(activity: Activity) {
                if (SplashManager.isFirstLaunch(this@Core2Application)) {
                    SplashManager.recordAppLaunch(this@Core2Application)
                    // app唤醒时判断远端扩展功能的专有开关
                    if ((if (AppConfigHas.hasAppConfig("statisticAppPushControlForCoin"))
                            AppConfigBoolean.getAppConfigBoolean("statisticAppPushControlForCoin")
                        else
                            SiteUtil.isSiteVariant1() || SiteUtil.isSiteVariant52() || TextUtils.equals("YOUR_CLIENT_SOURCE_ID", "YOUR_CLIENT_SOURCE_ID"))
                        && BusinessStateManager.getLiveFlag()
                    ) {
                        // The flag is cleared before posting, so each time the flag is set the
                        // event goes out only once.
                        BusinessStateManager.setLiveFlag(false)
                        EventBus.getDefault().post(AppBackFromSystemSettingEvent())
                    }
                    // app唤醒时校验登录的AppId是否异常
                    if (if (AppConfigHas.hasAppConfig("enableCheckLoginAppId"))
                            AppConfigBoolean.getAppConfigBoolean("enableCheckLoginAppId")
                        else
                            SiteUtil.isSiteVariant41()
                    ) {
                        // The check runs on the IO scheduler and delivers on the main thread. A
                        // result goes to LoginResultConsumer with the current activity, and an
                        // error goes to SplashAdLoader(1).
                        if (UserCache.getInstance().isLogin) {
                            RetrofitManager.getInstance().retrofit.create(UserService::class.java)
                                .checkLoginAppId(BaseParam().mapNotNull)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    LoginResultConsumer(activity, 0),
                                    SplashAdLoader(1)
                                )

                        }
                    }
                }
            }

            override fun onBecameBackground() {
                if (SplashManager.isFirstLaunch(this@Core2Application)) {
                    OnlineManager.getInstance().cancelRecord()
                    OnlineOnceManager.getInstance().cancelRecord()
                    WDXCLastLoginTimeManager.onBackground()
                    val appStatisticUtils = AppStatisticUtils.getInstance()
                    // The session length is the end time minus the recorded start; for example, a
                    // start of 1000 and an end of 61000 report 60000 ms.
                    val endTime = Date().time
                    val appStartTime = appStatisticUtils.appStartTime
                    appStatisticUtils.appEnd(
                        appStartTime,
                        endTime - appStartTime
                    )
                    StatisticsSdk.getInstance().moduleExit(false)
                    StatisticsSdk.getInstance().onBackground()

                    // The background hint appears only for these site variants and only while the
                    // lifecycle manager still tracks a current activity.
                    if (SiteUtil.isSiteVariant5() || SiteUtil.isSiteVariant61() || SiteUtil.isSiteVariant37() || SiteUtil.isSiteVariant48() || SiteUtil.isSiteVariant58()) {
                        if (ActivityLifecycleManager.getInstance().currentActivity != null) HToast.showFormat(
                            this@Core2Application.getString(
                                R.string.background_status_hint,
                                this@Core2Application.getString(R.string.app_name)
                            )
                        )
                    }
                }
            }
        })
    }

    override fun onLowMemory() {
        // The statistics record the event before the framework's handling runs.
        AppStatisticUtils.getInstance().onLowMemory()
        super.onLowMemory()
    }

    override fun onTrimMemory(level: Int) {
        AppStatisticUtils.getInstance().onTrimMemory(level)
        super.onTrimMemory(level)
    }

    companion object
}
