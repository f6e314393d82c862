/*
 * The download runs on an IO thread and its events arrive on the main thread. The callback gets a
 * ProgressResult per progress event, a FileResult with the saved file on completion, or a
 * CancelResult after any error is printed.
 */
package net.dravator.miniprogram

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import zlc.season.rxdownload4.Progress
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.task.Task

/** Downloads a mini program package; the callback hears progress, the file, or a cancel on failure. */
object ZipDownloader {

    fun download(url: String, destDir: String, zipName: String, callback: (Any?) -> Any?) {
        // Saved as destDir/zipName, the same path the FileResult reports.
        Task(url, saveName = zipName, savePath = destDir).download()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onProgress(callback, it) }, { onError(callback, it) }, { callback(FileResult(File(destDir, zipName))) })
    }

    fun onError(callback: (Any?) -> Any?, error: Throwable) {
        error.printStackTrace()
        callback(CancelResult)
    }

    fun onProgress(callback: (Any?) -> Any?, progress: Progress) {
        callback(ProgressResult(progress.percent()))
    }
}
