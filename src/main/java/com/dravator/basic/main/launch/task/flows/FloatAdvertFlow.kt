/*
 * Non-blocking launch step for the float advert. shouldRun skips it while the market check is on
 * or no float advert file is set. run passes the suspendUI callback to LaunchDispatchAction and
 * returns whatever that callback receives.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

// 浮窗广告
class FloatAdvertFlow : LaunchFlowTask {

    override fun isBlocking() = false

    override fun shouldRun(context: Context): Boolean {
        val appThemeInstance = AppThemeInstance.getInstance()
        return !appThemeInstance.isAndroidMarketChecking(context)
                && !appThemeInstance.floatJsonPath.isNullOrEmpty()
    }

    override fun getPriority() = 1

    override suspend fun run(context: Context): Any? =
        suspendUI { callback -> LaunchDispatchAction(0, this).invoke(callback) }
}
