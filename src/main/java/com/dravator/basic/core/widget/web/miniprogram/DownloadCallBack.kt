/*
 * Lets a caller follow a download's progress and learn whether it ended with an AppBean or an
 * error message.
 */
package com.dravator.basic.core.widget.web.miniprogram

interface DownloadCallBack {

    fun onDownloadError(error: String)

    fun onDownloadProgress(progress: Double)

    fun onDownloadSuccess(appBean: AppBean)

}
