package com.dravator.client.log

import android.util.Log

/**
 * Log of the client pages' network and bridge traffic.
 */
object Logger {
    private const val TAG = "ClientLog"

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }
}
