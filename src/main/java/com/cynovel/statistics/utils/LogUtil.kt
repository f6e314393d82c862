/*
 * Logging entry points used by the upload and device code, with an enable switch set through
 * setLogEnable.
 */
package com.cynovel.statistics.utils

object LogUtil {

    private var logEnable = false

    fun setLogEnable(enable: Boolean) {
        logEnable = enable
    }

    private const val TAG = "StatisticsCore"

    fun info(msg: String) {
    }

    fun debugLog(msg: String, o: Any? = null) {
    }

    fun error(msg: String) {
    }
}
