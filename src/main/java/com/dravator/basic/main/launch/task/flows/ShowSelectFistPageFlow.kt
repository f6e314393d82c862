/*
 * Decides whether the first-page channel selection screen should be shown and starts it through
 * launchAction with LaunchAction.ShowSelectFistPageAction. The SHOW_FIRST_SELECT_PAGE preference
 * acts as the marker: once it is true, this flow no longer runs.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import androidx.annotation.Keep
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

// 首页自定义渠道 启动判断 - 如果需要显示频道选择页
@Keep
class ShowSelectFistPageFlow() : LaunchFlowTask {
    override fun getPriority() = 109

    override fun isBlocking() = false

    /**
     * This check has a side effect: on an upgraded install it writes the marker, so the screen is
     * only offered on a fresh install.
     */
    override fun shouldRun(context: Context): Boolean {
        if (ConfigUtils.isOpenSelectDefaultPage()
            && !AppThemeInstance.getInstance().isAndroidMarketChecking(context)
            && !SPUtils.getBoolean(context, "SHOW_FIRST_SELECT_PAGE")
        ) {
            // 比较更新时间与首次安装时间，判断是否为升级安装
            val isUpdated = runCatching {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                val lastUpdateTime = packageInfo.lastUpdateTime
                val firstInstallTime = packageInfo.firstInstallTime
                // On a fresh install the two times are equal, so this is false and the screen is
                // shown; after any update, lastUpdateTime is later. If the package lookup throws,
                // the result defaults to false.
                lastUpdateTime > firstInstallTime
            }.getOrDefault(false)
            if (isUpdated) {
                // 已经发生过升级，标记首次安装完成
                SPUtils.putBoolean2(
                    context,
                    "SHOW_FIRST_SELECT_PAGE",
                    true
                )
                return false
            }
            return true
        }
        return false
    }

    override suspend fun run(context: Context): Any? =
        suspendUI { callback -> launchAction(context, LaunchAction.ShowSelectFistPageAction, callback) }
}
