/*
 * Gates the pop-up advert step at launch. When it runs, it passes itself and the callback to
 * LaunchFlowHelper.handleFlowtyleCallback with code 27 and resumes once that callback fires.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import androidx.annotation.Keep
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

// 弹窗广告
@Keep
class PopAdvertFlow() : LaunchFlowTask {

    override fun isBlocking() = false

    /**
     * Skipped while the app is in market-checking mode, or when the eject JSON path is null or
     * empty.
     */
    override fun shouldRun(context: Context): Boolean {
        val appThemeInstance = AppThemeInstance.getInstance()
        return !appThemeInstance.isAndroidMarketChecking(context)
                && !appThemeInstance.getEjectJsonPath().isNullOrEmpty()
    }

    override fun getPriority() = 2

    override suspend fun run(context: Context): Any? =
        suspendUI { callback -> LaunchFlowHelper.handleFlowtyleCallback(context, 27, this, callback) }
}
