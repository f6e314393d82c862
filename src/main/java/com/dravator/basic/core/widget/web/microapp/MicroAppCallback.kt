package com.dravator.basic.core.widget.web.microapp

import com.dravator.basic.main.launch.task.FlowResult

/**
 * One no-argument callback chosen by kind: 0 reports DownloadStart to a micro app loader; 1 (check
 * passed) and 4 (update step done) resume a launch flow with Success; 2 (risk) and 3 (exit chosen)
 * with Blocked.
 */
class MicroAppCallback(private val kind: Int, private val callback: Function1<Nothing, Unit>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (callback as (MicroAppState) -> Unit).invoke(MicroAppState.DownloadStart)
            1, 4 -> (callback as (Any?) -> Unit).invoke(FlowResult.Success)
            else -> (callback as (Any?) -> Unit).invoke(FlowResult.Blocked)
        }
    }
}
