/*
 * A launch step with priority 110 that opens a web page through LaunchActionFunction type 4,
 * passed to suspendUI. It runs only on site variant 46 while SHOW_USER_TAG is unset or true, and
 * type 4 writes false to that key before fetching hot words.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

/**
 * 用户标签页 (priority: 110)
 */
class ShowUserTagPageFlow : LaunchFlowTask {
    override fun getPriority() = 110

    override fun shouldRun(context: Context): Boolean {
        return SiteUtil.isSiteVariant46() &&
                SPUtils.getBooleanWithDefault(context, "SHOW_USER_TAG", true)
    }

    override suspend fun run(context: Context): FlowResult {
        return suspendUI(LaunchActionFunction(context, 4)) as FlowResult
    }

    override fun isBlocking() = false
}
