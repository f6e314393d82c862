/*
 * Runs the tasks in descending priority; sortedByDescending is stable, so tasks with equal
 * priority keep their insertion order. Tasks whose shouldRun returns false are skipped, and thrown
 * exceptions become FlowResult.Error.
 */
package com.dravator.basic.main.launch.task

import android.content.Context

open class LaunchFlowExecutor(val context: Context) {
    val tasks = ArrayList<LaunchFlowTask>()

    suspend fun start() {
        val iuntor = tasks.sortedByDescending { it.getPriority() }.iterator()
        while (iuntor.hasNext()){
            val task = iuntor.next()
            if (!task.shouldRun(context)) continue
            val result = try {
                task.run(context)
            } catch (e: Exception) {
                FlowResult.Error(e)
            }
            // A blocking task stops the flow unless it succeeded
            if (task.isBlocking()) {
                // Only the Success object continues the flow; Skip, Blocked, Error or any other
                // return ends it.
                if (result == FlowResult.Success) continue else break
            }
        }
    }
}
