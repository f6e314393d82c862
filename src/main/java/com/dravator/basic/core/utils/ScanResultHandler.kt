/*
 * Kind 0 forwards a scan string to ScanUtils. Any other kind gates a resume callback behind
 * SecurityCheckUtil: it wraps the callback in three MicroAppCallback variants and reads whether
 * the app is debuggable. It then either reports that at once, or starts the monitor and acts on
 * the environment detection result.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.content.pm.ApplicationInfo
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.web.microapp.MicroAppCallback

class ScanResultHandler(
    private val activity: Activity,
    private val kind: Int
) : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> ScanUtils.handleScanResult(activity, p1 as String)

            else -> {
                @Suppress("UNCHECKED_CAST")
                val resume = p1 as (Any?) -> Unit
                // The three callbacks share the same resume function and differ only by their
                // first argument.
                val securityCheck = SecurityCheckUtil(
                    activity,
                    MicroAppCallback(1, resume),
                    MicroAppCallback(2, resume),
                    MicroAppCallback(3, resume)
                )
                val current = securityCheck.activityRef.get()
                // If the activity is no longer alive, the check is released and nothing else runs
                // here.
                if (!SecurityCheckUtil.isActivityAlive(current)) {
                    securityCheck.release()
                } else {
                    var isDebuggable = false
                    try {
                        // FLAG_DEBUGGABLE is one bit of applicationInfo.flags. A failure while
                        // reading it leaves isDebuggable false.
                        val debuggable = (current!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        Logger.debug("isDebuggable: $debuggable")
                        isDebuggable = debuggable
                    } catch (e: Exception) {
                        // flag not readable: treated as not debuggable
                    }
                    // Detection runs before the branch, so its result is available to both paths.
                    val detection = SecurityCheckUtil.detectEnvironment()
                    // A debuggable app is reported at once, and the monitor is not started.
                    if (isDebuggable) {
                        securityCheck.reportDetection(
                            SecurityCheckUtil.newDetection(R.string.safe_reason_debuggable, null)
                        )
                    } else {
                        securityCheck.monitoring = true
                        val handler = securityCheck.handler
                        val runnable = securityCheck.monitorRunnable
                        // Removing pending callbacks first keeps a single scheduled monitor run. A
                        // delay of 0 queues the runnable on the handler instead of running it
                        // inline.
                        handler.removeCallbacks(runnable)
                        handler.postDelayed(runnable, 0L)
                        // With a clean environment, `onPassed` fires first; `onRisk` and `onFailure` are then nulled.
                        if (detection.code == 0) {
                            securityCheck.detectionCallback?.invoke()
                            securityCheck.cancelCallback = null
                            securityCheck.confirmCallback = null
                        }
                    }
                    // The environment detection result is checked after either branch, and any non-zero code is
                    // reported as a risk.
                    if (detection.code != 0) {
                        securityCheck.reportDetection(detection)
                    }
                }
            }
        }
    }

}
