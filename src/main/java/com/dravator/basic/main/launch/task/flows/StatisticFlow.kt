/*
 * A launch step with priority 120 that sets up statistics and crash reporting directly, without a
 * dialog or suspendUI. It acts only when the context is an Activity that is neither finishing nor
 * destroyed; any other context does nothing. Every path returns FlowResult.Success, so the flow
 * never stops here.
 */
package com.dravator.basic.main.launch.task.flows

import android.app.Activity
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.dravator.basic.common.utils.AppStatisticUtils
import com.dravator.basic.common.utils.MetaDataUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.basic.common.utils.TmUserIdCallback
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.LaunchFlowTask
import java.util.Date

/**
 * 统计初始化 (priority: 120)
 * 注意: 无 suspendUI 包装，直接同步执行
 */
class StatisticFlow : LaunchFlowTask {
    override fun getPriority() = 120

    override suspend fun run(context: Context): FlowResult {
        val activity = context as? Activity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            AppStatisticUtils.getInstance().setBaseInfo(HashMap<String, Any>())

            // 设置启动时间
            val statisticUtils = AppStatisticUtils.getInstance()
            // The session start is wall-clock milliseconds since the epoch.
            statisticUtils.sessionStartTime = Date().time

            // 按渠道上报应用启动
            val channel = MetaDataUtils.readMetaData("UMENG_CHANNEL")
            // The launch is reported only when the channel meta-data entry exists.
            if (channel != null) {
                statisticUtils.appStart(channel, "")
            }

            // 如果已登录
            if (UserCache.getInstance().isLogin()) {
                val notificationManagerCompat = NotificationManagerCompat.from(Utils.getApp())
                val isNotifyEnabled = notificationManagerCompat.areNotificationsEnabled()
                // The push-open coin event is reported only when notifications are enabled for the
                // app.
                if (isNotifyEnabled) {
                    AppStatisticUtils.getInstance().earnCoin("open_app_push", null)
                }

                // 上报登录
                AppStatisticUtils.getInstance().login(context)
                AppStatisticUtils.getInstance().earnCoin("user_login", null)

                // Crash report
                CrashReport.setUserId(UserCache.getInstance().getUserId())
            }

            // The listener overrides nothing, so it relies on the default members of
            // TmUserIdCallback. It is registered for logged-in and logged-out users alike.
            AppStatisticUtils.getInstance().registerUserIdListener(object : TmUserIdCallback {})
        }
        return FlowResult.Success
    }

    override fun isBlocking() = false
}
