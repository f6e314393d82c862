package com.dravator.basic.main.launch.task.flows

import android.app.Application
import android.content.Context
import com.dravator.basic.main.launch.task.FlowResult
import com.dravator.basic.main.launch.task.LaunchFlowTask
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Third-party SDK init, delayed until the privacy terms are agreed and the launch flow runs; done
 * once per process.
 */
class DelaySdkInitFlow(private val application: Application) : LaunchFlowTask {
    override fun getPriority() = 1

    override fun isBlocking() = false

    override fun shouldRun(context: Context): Boolean = !sdkInitialized.get()

    override suspend fun run(context: Context): FlowResult {
        if (sdkInitialized.compareAndSet(false, true)) {
            for (kind in 0..3) {
                // One failing SDK must not keep the others from starting.
                runCatching { SdkInitAction(application, kind).invoke() }
            }
        }
        return FlowResult.Success
    }

    companion object {
        @JvmField
        val sdkInitialized = AtomicBoolean(false)
    }
}
