package com.dravator.basic.core.widget.web.miniprogram

/**
 * What one caller waiting for an app download hears: the app when the download starts, its
 * progress, and the page to load (null when the download failed).
 */
class ExecuteDownloadTaskCallback(
    val registerCallback: (AppBean) -> Any?,
    val downloadSuccessCallback: (Double) -> Any?,
    val downloadFailedCallback: (String?) -> Any?,
) {
    fun onProgress(progress: Double) {
        downloadSuccessCallback(progress)
    }
}
