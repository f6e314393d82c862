/*
 * A launch step with priority 50 that runs LaunchActionFunction type 5 through suspendUI. It
 * checks free external storage and offers cleanup below 500 MB.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

/**
 * 存储检查流程
 * 负责: 检查SD卡空间是否不足
 */
class StorageCheckFlow : LaunchFlowTask {
    override fun getPriority() = 50

    override suspend fun run(context: Context): FlowResult {
        // 包装到 suspendUI 中
        return suspendUI(LaunchActionFunction(context, 5)) as FlowResult
    }

    override fun isBlocking() = false
}
