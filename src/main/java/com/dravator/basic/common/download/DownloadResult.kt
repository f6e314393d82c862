/*
 * Outcome passed to DownloadHelper's callback: a progress percent, the finished file, or the
 * error.
 */
package com.dravator.basic.common.download

import java.io.File

sealed class DownloadResult {
    data class Progress(val percent: Double) : DownloadResult()
    data class Success(val file: File) : DownloadResult()
    data class Error(val throwable: Throwable) : DownloadResult()
}
