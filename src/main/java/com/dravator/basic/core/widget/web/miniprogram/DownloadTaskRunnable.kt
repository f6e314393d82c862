/*
 * Joins or starts the download of one mini program, keyed by its short code. The registry's
 * callback map holds an entry for each code with a download in flight. A first request registers
 * its callback and calls MiniProgramManager.downloadApp. A later request for the same code only
 * runs the register callback and adds its own callback to the queue.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramManager.DownloadTaskRegistry

class DownloadTaskRunnable(
    val context: Context, val appBean: AppBean, val indexName: String
) : Runnable {

    override fun run() {
        //创建下载相关的回调
        val registerCallback = CallbackFunction(1)
        val downloadSuccessCallback = CallbackFunction(2)
        val downloadFailedCallback = CallbackFunction(3)
        val downloadCallback = ExecuteDownloadTaskCallback(
            registerCallback = registerCallback,
            downloadSuccessCallback = downloadSuccessCallback,
            downloadFailedCallback = downloadFailedCallback,
        )

        val appCode = appBean.code
        val parsedAppCode = MiniProgramUtil.parseMicroCode(appCode)

        if (DownloadTaskRegistry.callbackMap.containsKey(parsedAppCode)) {
            //已有该小程序的下载任务, 只需加入回调队列等待
            registerCallback(appBean)
            return DownloadTaskRegistry.addCallback(parsedAppCode, downloadCallback)
        }

        DownloadTaskRegistry.addCallback(parsedAppCode, downloadCallback)
        MiniProgramManager.downloadApp(context, appBean, indexName)
    }
}
