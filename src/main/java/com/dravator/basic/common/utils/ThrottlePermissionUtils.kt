/*
 * Reports a call as throttled when it comes within 500 ms of the last call that was not throttled,
 * and otherwise records its time.
 */
package com.dravator.basic.common.utils

object ThrottlePermissionUtils {
    private var lastRequestTime: Long = 0

    fun isThrottled(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastRequestTime < 500) {
            return true
        }
        lastRequestTime = now
        return false
    }
}
