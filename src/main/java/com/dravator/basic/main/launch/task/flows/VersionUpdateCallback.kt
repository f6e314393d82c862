/*
 * Reports FlowResult.Success to the launch flow's callback when the update check calls onAfter,
 * whatever the check found.
 */
package com.dravator.basic.main.launch.task.flows

import com.vector.update_app.UpdateCallback
import com.dravator.basic.main.launch.task.FlowResult

internal class VersionUpdateCallback(
    callback: (Any?) -> Unit
) : UpdateCallback() {
    private val callback = callback

    override fun onAfter() {
        callback.invoke(FlowResult.Success)
    }
}
