package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import com.google.gson.Gson
import com.dravator.basic.common.download.DownloadHelper
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Finds the page of a mini program: the installed copy, the copy built into the assets, or a
 * fresh download of the app's package. Callers hear each step as a MiniProgramState.
 */
object MiniProgramManager {

    /** The callers waiting for each app's download, keyed by the app's short code. */
    object DownloadTaskRegistry {
        val callbackMap = ConcurrentHashMap<String, CopyOnWriteArrayList<ExecuteDownloadTaskCallback>>()

        val callbacks: Map<String, List<ExecuteDownloadTaskCallback>>
            get() = callbackMap

        fun addCallback(key: String, callback: ExecuteDownloadTaskCallback) {
            callbackMap.getOrPut(key) { CopyOnWriteArrayList() }.add(callback)
        }

        /** Ends the download under key: every waiting caller gets the page, or null on failure. */
        fun finishTask(key: String, pageUrl: String?) {
            callbackMap.remove(key)?.forEach { it.downloadFailedCallback(pageUrl) }
        }
    }

    /**
     * The installed app (its bean saved at install) opens from its files, or is downloaded again
     * when they are gone; an app never installed opens from the assets, else Ready carries null.
     */
    fun getLocalPath(context: Context, url: String, callback: (MiniProgramState) -> Unit) {
        val codeWithIndex = MiniProgramUtil.parseAppCodeFromUrl(url)
        val appCode = MiniProgramUtil.extractAppCode(codeWithIndex)
        val indexName = if (codeWithIndex.contains("/")) codeWithIndex.substringAfter("/") else "index.html"
        val params = if (codeWithIndex.isEmpty()) "" else url.substringAfter(codeWithIndex, "")
        val json = MiniProgramUtil.getStorage().getString(MiniProgramUtil.getAppJsonPath(appCode))
        val bean = json?.let { runCatching { Gson().fromJson(it, AppBean::class.java) }.getOrNull() }
        if (bean == null) {
            callback(MiniProgramState.Ready(MiniProgramUtil.getAssetPageUrl(context, url, appCode)))
            return
        }
        callback(MiniProgramState.BeanLoaded(bean))
        if (File(MiniProgramUtil.getIndexFilePath(context, appCode, indexName)).exists()) {
            callback(MiniProgramState.Ready(MiniProgramUtil.getFileUrl(context, appCode, indexName) + params))
        } else {
            executeDownloadTask(context, bean, bean.miniAppId, appCode, indexName, params, callback)
        }
    }

    /** Downloads the app unless its download already runs; then the caller just waits with the others. */
    fun executeDownloadTask(context: Context, bean: AppBean, appId: String, appCode: String, indexName: String,
                            params: String, callback: (MiniProgramState) -> Unit) {
        val key = MiniProgramUtil.parseMicroCode(bean.code)
        val task = ExecuteDownloadTaskCallback(
            registerCallback = MiniProgramDownloadStarter(callback, bean, 0),
            downloadSuccessCallback = { progress -> callback(MiniProgramState.DownloadProgress(progress)) },
            downloadFailedCallback = { page -> callback(MiniProgramState.Ready(page?.let { it + params })) },
        )
        if (DownloadTaskRegistry.callbackMap.containsKey(key)) {
            task.registerCallback(bean)
            DownloadTaskRegistry.addCallback(key, task)
            return
        }
        DownloadTaskRegistry.addCallback(key, task)
        downloadApp(context, bean, indexName)
    }

    /** Fetches the app's package afresh into its (emptied) directory; the loader unpacks it. */
    fun downloadApp(context: Context, appBean: AppBean, indexName: String) {
        val key = MiniProgramUtil.parseMicroCode(appBean.code)
        DownloadTaskRegistry.callbacks[key]?.forEach { it.registerCallback(appBean) }
        val dir = if (appBean.isPreview) MiniProgramUtil.getPreviewDir(context, key) else MiniProgramUtil.getAppDir(context, key)
        File(dir).deleteRecursively()
        val separator = if (appBean.zipUrl.contains("?")) "&" else "?"
        val url = "${appBean.zipUrl}${separator}_t=${System.currentTimeMillis()}"
        val loader = MiniProgramLoader(context, appBean, key, indexName)
        DownloadHelper.download(url, MiniProgramUtil.getAppsRootDir(context), "$key.zip") { loader(it) }
    }

    /** After unpacking: the app's bean is kept for the next open and the waiting callers get its page. */
    fun handleUnzip(context: Context, bean: AppBean, appDir: String, entryName: String): Consumer<Any> {
        return Consumer {
            MiniProgramUtil.getStorage().putString(MiniProgramUtil.getAppJsonPath(appDir), Gson().toJson(bean))
            val page = if (bean.isPreview) {
                "file://${MiniProgramUtil.getPreviewDir(context, appDir)}/$entryName"
            } else {
                MiniProgramUtil.getFileUrl(context, appDir, entryName)
            }
            DownloadTaskRegistry.finishTask(appDir, page)
        }
    }
}
