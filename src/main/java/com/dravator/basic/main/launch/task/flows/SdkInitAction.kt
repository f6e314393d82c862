/*
 * Initializes one group of third-party SDKs per instance, selected by kind: 0 sets up CrashReport,
 * 1 configures UMConfigure and the sharing platforms, 2 configures and starts PushManager, and any
 * other kind closes the feed through an ARouter-provided FunnyLifeService. Keys and IDs are read
 * from manifest meta-data through MetaDataUtils. A platform whose ID or key is empty or null is
 * skipped rather than causing an error. Every branch uses the Application as its context.
 */
package com.dravator.basic.main.launch.task.flows

import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.igexin.sdk.PushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.dravator.basic.common.service.FunnyLifeService
import com.dravator.basic.common.utils.IWXAPIUtils
import com.dravator.basic.common.utils.MetaDataUtils
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.utils.WxMiniProgram
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.dao.launch.CrashHandleCallback
import com.dravator.basic.dao.launch.SplashManager
import app.launch.MiniProgramRetrySwitch

/**
 * @title : SdkInitAction（第三方 SDK 初始化动作）
 */
internal class SdkInitAction(
    private val application: Application,
    private val kind: Int
) : Function0<Unit> {
    /**
     * The Application itself, used as the context by every branch.
     */
    private val context: Context = application

    override fun invoke() {
        when (kind) {
            0 -> {
                val dialogue = DelaySdkInitFlow.sdkInitialized
                val quorum = SplashManager.activities
                val userStrategy = CrashReport.UserStrategy(context)

                // Device ID and model go into the strategy before initCrashReport, because the
                // strategy is passed in at init.
                userStrategy.deviceID = DeviceConfig.getDeviceIdForGeneral(context)
                //设置手机型号
                userStrategy.deviceModel = Build.MODEL
                userStrategy.crashHandleCallback = CrashHandleCallback(context)

                //初始化 bugly
                CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy)
                // The user ID comes from the cached user and is set only after init.
                CrashReport.setUserId(UserCache.getInstance().userId)

            }
            1 -> {
                val dialogue = DelaySdkInitFlow.sdkInitialized
                val quorum = SplashManager.activities
                //umeng social 分享 start
                UMShareAPI.setSmartEnable(false)
                UMConfigure.setLogEnabled(false)
                // FileProvider authority shared by QQ, WeChat and Weibo; for example, package
                // com.a.b gives com.a.b.fileProvider. Each platform's provider is set even when
                // its keys are missing.
                val fileProvider = context.packageName + ".fileProvider"
                // preInit runs before init with the same app key and channel; init also passes the
                // phone device type and an empty push secret.
                UMConfigure.preInit(
                    context,
                    MetaDataUtils.readMetaData("UMENG_APPKEY"),
                    MetaDataUtils.readMetaData("UMENG_CHANNEL")
                )
                UMConfigure.init(
                    context,
                    MetaDataUtils.readMetaData("UMENG_APPKEY"),
                    MetaDataUtils.readMetaData("UMENG_CHANNEL"),
                    UMConfigure.DEVICE_TYPE_PHONE, ""
                )
                val qqAppId = MetaDataUtils.readMetaData("QQ_APPID")
                val qqAppKey = MetaDataUtils.readMetaData("QQ_APPKEY")
                // QQ is registered, and the permission-granted flag is set, only when both the ID
                // and the key are present.
                if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppKey)) {
                    Tencent.setIsPermissionGranted(true)
                    PlatformConfig.setQQZone(qqAppId, qqAppKey)
                }
                PlatformConfig.setQQFileProvider(fileProvider)
                val wechatAppId = MetaDataUtils.readMetaData("WECHAT_APPID")
                val wechatAppKey = MetaDataUtils.readMetaData("WECHAT_APPKEY")
                // The WeChat API is created and registered whenever an app ID exists, even without
                // a key; PlatformConfig gets WeChat only when the key is present too.
                if (!TextUtils.isEmpty(wechatAppId)) {
                    IWXAPIUtils.api =
                        WXAPIFactory.createWXAPI(context.applicationContext, wechatAppId, true)
                    IWXAPIUtils.api.registerApp(wechatAppId)
                    // Each run of this branch installs a fresh MiniProgramRetrySwitch.
                    WxMiniProgram.wxLaunchGate = MiniProgramRetrySwitch()
                    if (!TextUtils.isEmpty(wechatAppKey)) {
                        PlatformConfig.setWeixin(wechatAppId, wechatAppKey)
                    }
                }
                PlatformConfig.setWXFileProvider(fileProvider)

                val sinaAppKey = MetaDataUtils.readMetaData("WEIBO_APPKEY")
                val sinaSecret = MetaDataUtils.readMetaData("WEIBO_APPSECRET")
                // Weibo needs both key and secret; the redirect URL is read only in that case.
                if (!TextUtils.isEmpty(sinaAppKey) && !TextUtils.isEmpty(sinaSecret)) {
                    PlatformConfig.setSinaWeibo(
                        sinaAppKey, sinaSecret,
                        MetaDataUtils.readMetaData("WEIBO_REDIRECTURL")
                    )
                }
                PlatformConfig.setSinaFileProvider(fileProvider)//umeng social 分享 end
            }
            2 -> {
                val dialogue = DelaySdkInitFlow.sdkInitialized
                val quorum = SplashManager.activities
                //个推推送
                //关闭sim读取权限功能
                PushManager.getInstance().setIccIdEnable(context, false)
                // The identifier switches and the feature switches below are all set before
                // initialize is called.
                PushManager.getInstance().setMacEnable(context, false)
                PushManager.getInstance().setImeiEnable(context, false)
                PushManager.getInstance().setImsiEnable(context, false)
                PushManager.getInstance().setSerialNumberEnable(context, false)
                PushManager.getInstance().setCellInfoEnable(context, false)
                PushManager.getInstance().setAdvertisingIdEnable(context, false)

                //关闭push应用链路合并能力
                PushManager.getInstance().setLinkMerge(context, false)
                // 关闭个性化推送能力
                PushManager.getInstance().setIndividuationPush(context, false)
                // 关闭应用场景推送能力
                PushManager.getInstance().setScenePush(context, false)
                //关闭紧急联系人插件
                PushManager.getInstance().setEmergencyPush(context, false)

                PushManager.getInstance().initialize(context)
                // A true PUSH_SWITCH preference turns push off; false turns it on.
                if (SPUtils.getBoolean(context, "PUSH_SWITCH")) {
                    PushManager.getInstance().turnOffPush(context)
                } else {
                    PushManager.getInstance().turnOnPush(context)
                }//个推推送
            }
            else -> {
                val dialogue = DelaySdkInitFlow.sdkInitialized
                val quorum = SplashManager.activities
                var feedService: FunnyLifeService? = ARouter.getInstance()
                    .navigation(FunnyLifeService::class.java)
                // If the service cannot be resolved, this branch does nothing.
                if (feedService != null) {
                    MetaDataUtils.readMetaData("AMAP_API_KEY")
                    MetaDataUtils.readMetaData("WECHAT_APPID")
                    feedService.closeFeed()
                }

            }
        }
    }
}
