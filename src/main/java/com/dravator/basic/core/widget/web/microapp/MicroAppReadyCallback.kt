/*
 * Turns a ready notification into a state update: when invoked with the final URL it logs the time
 * elapsed since startTime and passes MicroAppState.Ready with that URL to the supplied listener.
 */
package com.dravator.basic.core.widget.web.microapp

import com.dravator.basic.common.utils.Logger

class MicroAppReadyCallback : (String) -> Unit {

    private val appCode: String
    private val state: (MicroAppState) -> Unit
    private val startTime: Long

    constructor(startTime: Long, appCode: String, state: (MicroAppState) -> Unit) {
        this.appCode    = appCode
        this.state      = state
        this.startTime  = startTime
    }

    override fun invoke(readyUrl: String) {
        val elapsed = System.currentTimeMillis() - startTime
        Logger.info("⚡ 微应用加载完成 [$appCode] | 总耗时: ${elapsed}ms | 最终路径: $readyUrl")
        state(MicroAppState.Ready(readyUrl))
    }
}
