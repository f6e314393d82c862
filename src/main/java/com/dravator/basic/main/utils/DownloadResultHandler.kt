/*
 * Adapts download events to HttpManager.FileCallback, with one instance per role: type 0 casts its
 * argument to Throwable and reports an error, and any other type casts it to Progress.
 */
package com.dravator.basic.main.utils

import com.vector.update_app.HttpManager
import zlc.season.rxdownload4.Progress

class DownloadResultHandler (val callback: HttpManager.FileCallback, val type:Int):(Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(type){
            0->{
                val t : Throwable = p1 as Throwable
                t.printStackTrace()
                callback.onError(t.message)
            }
            else -> {
                val progress : Progress = p1 as Progress
                val fileSize = progress.totalSize
                // The float factor keeps the division from being integer-only, so 512 of 2048
                // bytes reports 0.25.
                val  current = progress.downloadSize*1.0f
                callback.onProgress(current/ fileSize, fileSize)
            }
        }

    }

}
