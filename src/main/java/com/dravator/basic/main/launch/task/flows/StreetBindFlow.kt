/*
 * A launch step with priority 70 that runs LaunchActionFunction type 6, the else branch. That
 * branch fetches a remote config and shows the street-binding guide only when the config enables
 * it.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI
import com.dravator.xinhuasdk.utils.DataHelper
import com.dravator.xinhuasdk.utils.EncryptedPreferences

/**
 * 街道绑定指导对话框流程 (priority: 70)
 */
class StreetBindFlow : LaunchFlowTask {
    override fun getPriority() = 70

    override fun shouldRun(context: Context): Boolean {
        if (SiteUtil.isSiteVariant11()) {
            // The return value is discarded. DataHelper.preferences is read right after this call.
            DataHelper.getEncryptedPreferences(context)
            val preferences: EncryptedPreferences = DataHelper.preferences
            // The key defaults to true, so on site variant 11 the step runs until the key is
            // stored as false.
            if (preferences.getBoolean("KEY_SHOW_BINDING_STREET_GUILD_DIALOG", true, true) as Boolean) {
                return true
            }
        }
        return false
    }

    override suspend fun run(context: Context): FlowResult {
        return suspendUI(LaunchActionFunction(context, 6)) as FlowResult
    }

    override fun isBlocking() = false
}
