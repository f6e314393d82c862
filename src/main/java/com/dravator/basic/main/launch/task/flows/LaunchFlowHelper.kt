package com.dravator.basic.main.launch.task.flows

import android.content.Context
import app.dispatch.MultiCallbackFunction

object LaunchFlowHelper {
    /**
     * Runs the launch-flow case [switchId] of [MultiCallbackFunction] for [flow]; the case calls
     * [callback] with the flow's result.
     */
    @JvmStatic
    fun handleFlowtyleCallback(context: Context, switchId: Int, flow: Any, callback: (Any?) -> Unit) {
        MultiCallbackFunction(switchId, flow, context).invoke(callback)
    }
}
