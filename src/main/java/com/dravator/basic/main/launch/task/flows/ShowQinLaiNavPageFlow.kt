/*
 * Gates the QinLai navigation page at launch and starts it through launchAction with
 * LaunchAction.ShowQinLaiNavPageAction.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import androidx.annotation.Keep
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

@Keep
class ShowQinLaiNavPageFlow : LaunchFlowTask {
    override fun getPriority() = 111

    override fun isBlocking() = false

    override fun shouldRun(context: Context): Boolean {
        val suffixList = ConfigUtils.defaultDomains
        // The flow runs when skipNavPage is configured true; when that key is absent, only site
        // variant 57 runs it. A configured false turns it off, even on variant 57.
        return if (AppConfigHas.hasAppConfig("skipNavPage")) {
            AppConfigBoolean.getAppConfigBoolean("skipNavPage")
        } else {
            SiteUtil.isSiteVariant57()
        }
    }

    override suspend fun run(context: Context): Any? =
        suspendUI { callback -> launchAction(context, LaunchAction.ShowQinLaiNavPageAction, callback) }
}
