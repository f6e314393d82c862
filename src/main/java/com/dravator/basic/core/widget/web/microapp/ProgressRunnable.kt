package com.dravator.basic.core.widget.web.microapp

/** Hands a download percentage to a micro app's state callback on the thread that runs it. */
class ProgressRunnable(private val callback: (Any?) -> Any?, private val percent: Double) : Runnable {
    override fun run() {
        callback(MicroAppState.DownloadProgress(percent))
    }
}
