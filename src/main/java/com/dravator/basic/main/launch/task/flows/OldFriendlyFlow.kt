/*
 * Decides whether the elder-mode guide should be offered at launch. When it should, it hands the
 * work to launchAction with LaunchAction.OldFriendlyAction and suspends until the callback reports
 * back.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import androidx.annotation.Keep
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

// 老年人模式引导
@Keep
class OldFriendlyFlow : LaunchFlowTask {
    override fun getPriority() = 80

    override fun isBlocking() = true

    /**
     * All three checks must pass: ConfigUtils.isNeedElderMode, then the isShowElderModeGuideDialog
     * app config (or, when that key is absent, not being site variant 40), then the
     * KEY_SHOW_ELDER_GUILD_DIALOG preference. The preference counts as true while it is unset, so
     * the guide is offered until something stores false.
     */
    override fun shouldRun(context: Context): Boolean {
        return ConfigUtils.isNeedElderMode()
                && (if (AppConfigHas.hasAppConfig("isShowElderModeGuideDialog")) {
            AppConfigBoolean.getAppConfigBoolean("isShowElderModeGuideDialog")
        } else {
            !SiteUtil.isSiteVariant40()
        })
                && SPUtils.getBooleanWithDefault(context, "KEY_SHOW_ELDER_GUILD_DIALOG", true)
    }

    override suspend fun run(context: Context): Any? =
        suspendUI { callback -> launchAction(context, LaunchAction.OldFriendlyAction, callback) }
}
