package com.dravator.basic.main.launch.task

import android.content.Context

interface LaunchFlowTask {
    /**
     * A task returning false is skipped and never stops the flow.
     */
    fun shouldRun(context: Context) :Boolean = true
    val priority: Int
    /**
     * When true, any result other than Success ends the flow.
     */
    val isBlocking: Boolean
    suspend fun run(context: Context): FlowResult
}
