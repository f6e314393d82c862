/*
 * Runs the security scan at launch through ScanResultHandler and suspends until it reports a
 * result. The step is enabled by the isSecurityCheckEnabled config, which defaults to on, and it
 * never runs on site variant 57.
 */
package com.dravator.basic.main.launch.task.flows

import android.app.Activity
import android.content.Context
import com.dravator.basic.core.utils.ScanResultHandler
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

// 安全检测
class SecurityCheckFlow : LaunchFlowTask {
    override fun getPriority() = 100

    override fun isBlocking() = true

    override fun shouldRun(context: Context): Boolean {
        val suffixList = ConfigUtils.defaultDomains
        return (if (AppConfigHas.hasAppConfig("isSecurityCheckEnabled"))
            AppConfigBoolean.getAppConfigBoolean("isSecurityCheckEnabled") else true)
                && !SiteUtil.isSiteVariant57()
    }

    override suspend fun run(context: Context): Any? {
        val activity = context as? Activity
        // The handler needs a live Activity. For any other context, or for a finishing or
        // destroyed Activity, the step reports FlowResult.Success without scanning.
        return if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            suspendUI { ScanResultHandler(activity, 1).invoke(it) }
        } else {
            FlowResult.Success
        }
    }
}
