/*
 * Downloads one file with RxDownload4, using the HTTP/1.1 request and the single-stream
 * dispatcher. Progress, errors and the finished file all go through one callback, delivered on the
 * main thread.
 */
package com.dravator.basic.common.download

import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import zlc.season.rxdownload4.download
import zlc.season.rxdownload4.file
import zlc.season.rxdownload4.task.Task

object DownloadHelper {

    /**
     * 下载文件
     *
     * @param fileUrl          文件下载地址
     * @param fileSavePath     文件保存路径
     * @param fileSaveName     文件保存名称
     * @param callback         下载状态回调
     */
    fun download(fileUrl: String, fileSavePath: String, fileSaveName: String,callback: (downloadStatus: DownloadResult) -> Unit) {
        val task = Task(fileUrl, saveName = fileSaveName, savePath = fileSavePath)
        // An existing file with the same save path and name counts as done, so no request is made
        // and the callback runs at once on the calling thread.
        if (task.file().exists()) {
            callback(DownloadResult.Success(task.file()))
            return
        }
        task.download(
            dispatcher = RxDownloadNormalDispatcher,
            request = RxDownloadHttp11Request
        )
            .doOnSubscribe { Log.d("DownloadHelper", "download start: $fileUrl") }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onNext = { download -> callback(DownloadResult.Progress(download.percent())) },
                onError = { error -> callback(DownloadResult.Error(error)) },
                onComplete = {
                    callback(DownloadResult.Success(Task(fileUrl, saveName = fileSaveName, savePath = fileSavePath).file()))
                })
    }

}
