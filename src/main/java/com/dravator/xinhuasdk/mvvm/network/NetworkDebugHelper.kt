/*
 * Collects NetworkStateMonitor.connected on a background coroutine and writes each emitted value
 * to the debug log, only when the app is built debuggable.
 */
package com.dravator.xinhuasdk.mvvm.network

import android.app.Application
import android.content.pm.ApplicationInfo
import android.util.Log
import com.dravator.xinhuasdk.mvvm.log.XhLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug builds: logs every change of the network state.
 */
object NetworkDebugHelper {

    fun setup(app: Application) {
        // Returns before launching anything when the debuggable flag is clear.
        if (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0) return
        CoroutineScope(Dispatchers.Default).launch {
            NetworkStateMonitor.connected.collect {
                XhLog.log(Log.DEBUG, "xhmm_network", "connected = $it", null)
            }
        }
    }
}
