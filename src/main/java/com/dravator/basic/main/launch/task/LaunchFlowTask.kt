/*
 * Describes one launch step. shouldRun defaults to true, and the executor checks isBlocking after
 * run.
 */
package com.dravator.basic.main.launch.task

import android.content.Context

interface LaunchFlowTask {
    fun shouldRun(context: Context) :Boolean = true
    fun getPriority(): Int
    fun isBlocking(): Boolean
    suspend fun run(context: Context): Any?
}
