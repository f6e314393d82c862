/*
 * Launch-flow task that runs the version check only when the version JSON path is set; isBlocking
 * returns true and the priority is 90. run passes kind 1 of InviteOrUpdateAction to suspendUI.
 */
package com.dravator.basic.main.launch.task.flows

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.main.launch.task.LaunchFlowTask
import com.dravator.basic.main.launch.task.suspendUI

/**
 * 开屏流程中的版本更新检查任务，配置了版本信息地址时执行。
 */
internal class VersionUpdateFlow : LaunchFlowTask {
    override fun isBlocking() = true

    override fun getPriority() = 90

    override fun shouldRun(context: Context): Boolean {
        val version = AppThemeInstance.getInstance().versionJsonPath
        return version != null && version.isNotEmpty()
    }

    /**
     * A context that is not a FragmentActivity becomes null here, which makes the update branch
     * throw.
     */
    override suspend fun run(context: Context): Any? = suspendUI(
        InviteOrUpdateAction(
            (context as? FragmentActivity),
            context
        )
    )
}
