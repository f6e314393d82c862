/*
 * Turns a web URL into the address a page should load: the URL unchanged, a file under the local
 * micro-app cache, a bundled asset, or the result of unzipping a bundled zip or a downloaded
 * package. The answer goes to a callback, not a return value, and getLocalPath may call itself
 * again once an unzip finishes or after it resets the stored version. Per-app-code maps of
 * in-flight unzip and download streams let concurrent callers share one piece of work, and the
 * maps drop each entry when its stream ends. The list of bundled zips is read from assets once and
 * kept. extractZip writes zip entries under a target directory and rejects any entry whose
 * resolved path falls outside it.
 */
package com.dravator.basic.core.widget.web.microapp

import android.content.Context
import android.text.TextUtils
import callback.MicroAppError
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.main.AppMicroData
import com.dravator.xinhuasdk.storage.mmkv.MMKVStorage
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.listener2.MultiListener
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 微应用管理管理类，只负责微应用的下载、缓存管理
 */
object MicroAppManager {
    /**
     * Holds one subject per app code while its download and unzip run, so later callers subscribe
     * to it instead of starting another download; doFinally removes the entry.
     */
    private val downloadSubjects = ConcurrentHashMap<String, PublishSubject<String>>()

    // 正在解压的任务队列缓存，避免同一微应用多次触发解压
    private val unzipTasks = ConcurrentHashMap<String, Observable<String>>()

    /**
     * Filled once by getBuiltInApps from the zip names under the "mapps" asset folder, keyed by
     * app code.
     */
    private val builtInApps = ConcurrentHashMap<String, BuiltInAppInfo>()

    /**
     * Volatile so the unlocked fast path in getBuiltInApps sees the flag, which is set only after
     * the scan has finished.
     */
    @Volatile
    private var builtInScanned = false

    /**
     * Parsed from a bundled zip name: "news_3.zip" gives appCode "news", version 3 and fileName
     * "news_3.zip".
     */
    data class BuiltInAppInfo(
        val appCode: String,
        val version: Int,
        val fileName: String
    )

    fun getLocalPath(context: Context, url: String?, startTime: Long, callback: (MicroAppState) -> Unit) {
        val application = context.applicationContext
        if (TextUtils.isEmpty(url) || !MicroAppUtil.isMicroAppUrl(url)) {
            callback(MicroAppState.Ready(url))
            return
        }

        // 1、重要的辅助判定：如果根本不含有微应用特征，直接跳过！
        if (TextUtils.isEmpty(url) || !MicroAppUtil.isMicroAppUrl(url)) {
            Logger.info("⚡ 微应用加载判定为非本地包/解析失败 | 总耗时: ${System.currentTimeMillis() - startTime}ms | URL: $url")
            callback(MicroAppState.Ready(url))
            return
        }

        // 2、解析微应用信息
        val rawCode = MicroAppUtil.extractAppCode(getPath(url))
        /**
         * rawCode may carry a sub-path: "shop/pages/list.html" gives code "shop" and relativePath
         * "pages/list.html"; plain "shop" gives relativePath "index.html".
         */
        val resolvedCode = if (rawCode.contains("/")) rawCode.split("/")[0] else rawCode
        if (TextUtils.isEmpty(resolvedCode)) {
            Logger.info("⚡ 微应用加载判定为非本地包/解析失败 | 总耗时: ${System.currentTimeMillis() - startTime}ms | URL: $url")
            callback(MicroAppState.Ready(url))
            return
        }
        val pureAppCode = resolvedCode
        val relativePath = rawCode.takeIf { it.isNotEmpty() && it.contains("/") }?.substringAfter("/") ?: "index.html"
        val appCodeIndex = url.indexOf(rawCode)
        /**
         * Keeps what follows the first occurrence of rawCode in the full URL: "/#/home" becomes
         * "#/home", "/" becomes "" and "/x" stays as is. Each local URL built below gets this
         * suffix appended.
         */
        val queryParams = url.substring(appCodeIndex + rawCode.length).let {
            if (it.startsWith("/")) {
                when {
                    it == "/" -> ""
                    it.startsWith("/#") || it.startsWith("/?") -> it.substring(1)
                    else -> it
                }
            } else {
                it
            }
        }
        val kv = MMKVStorage()
        val versionKey = MicroAppUtil.getVersionKey(pureAppCode)
        /**
         * Version last stored for this app code, or 0 when none has been stored.
         */
        val currentVersion = kv.getMMKV().getInt(versionKey, 0)

        /**
         * Every successful route below ends by passing its URL through this wrapper.
         */
        val readyCallback = MicroAppReadyCallback(startTime, pureAppCode, callback)

        val builtInInfo = getBuiltInApps(application)[pureAppCode]
        val hasValidCache = File(MicroAppUtil.getAppIndexPath(application, pureAppCode, relativePath)).exists()
        /**
         * Example: stored version 2 and zip version 3 means the zip is unzipped. Equal versions
         * still unzip when the index file for relativePath is missing.
         */
        val shouldHandleBuiltIn = builtInInfo != null && (currentVersion < builtInInfo.version || !hasValidCache)

        if (shouldHandleBuiltIn) {
            // The lock keeps two callers from both creating a task. replay(1).refCount() runs the
            // unzip once and replays its result to every subscriber that joins while it runs.
            val unzipObservable = synchronized(unzipTasks) {
                val task = unzipTasks[pureAppCode]
                if (task != null) {
                    Logger.info("微应用[$pureAppCode] 正在解压中，复用同一解压任务")
                    task
                } else {
                    val newTask = Observable.fromCallable(
                        com.dravator.basic.core.widget.web.microapp.MicroAppUnzipTask(
                            application, builtInInfo, pureAppCode, relativePath
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally {
                            unzipTasks.remove(pureAppCode)
                        }
                        .replay(1)
                        .refCount()
                    unzipTasks[pureAppCode] = newTask
                    newTask
                }
            }

            // On success the whole resolution runs again. It enters this branch again only if the
            // stored version is still below the zip's version or the index file is still missing.
            unzipObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(1)
                .subscribe({
                    // 解压完成后回调
                    getLocalPath(context, url, startTime, callback)
                }, { error ->
                    Logger.error("解压内置微应用包 [$pureAppCode] 失败: ${error.message}")
                    // If unzipping fails, the original URL is delivered.
                    readyCallback.invoke(url)
                })
            return
        }

        // 5. 根据版本号智能路由
        val allAppInfos = AppThemeInstance.getInstance().getMicroAppList()
        val appInfo = allAppInfos?.find { app -> MicroAppUtil.extractAppCode(app.code) == pureAppCode }

        /**
         * The interest-selection page always enters. With a server entry in state 1, local content
         * is used when stored >= server version (stored 5, server 5 uses it; stored 4 does not).
         * Otherwise any nonzero stored version enters.
         */
        if (url.contains("pages/about/interest-selection") || (if (appInfo != null && appInfo.state == 1) currentVersion >= appInfo.version else currentVersion != 0)) {
            // 读取本地最新的微应用缓存
            if (hasValidCache) {
                readyCallback.invoke(MicroAppUtil.getFileUrl(application, pureAppCode, relativePath) + queryParams)
                return
            }
            // The index file is missing, so the stored version is reset. This makes the built-in
            // check above treat the app as stale.
            MMKVStorage().getMMKV().putInt(MicroAppUtil.getVersionKey(pureAppCode), 0)

            if (builtInInfo != null) {
                // With the version now 0 or the index missing, the re-run takes the built-in unzip
                // branch.
                getLocalPath(context, url, startTime, callback)
                return
            }

            val assetFiles = application.assets.list("mapps/$pureAppCode")
            // AssetManager.list returns only direct entries of the folder, so only a relativePath
            // with no slash can match here.
            if (!assetFiles?.firstOrNull { it == relativePath }.isNullOrEmpty()) {
                readyCallback.invoke(MicroAppUtil.getAssetUrl(pureAppCode, relativePath) + queryParams)
                return
            }
            // Other pages run routing again with the stored version now 0; the interest-selection
            // page continues to the routing below.
            if (!url.contains("pages/about/interest-selection")) {
                getLocalPath(context, url, startTime, callback)
                return
            }
        }
        /**
         * With no server entry nothing is downloaded: use the cache if its index exists, else the
         * asset URL.
         */
        if (appInfo == null) {
            // 没有微应用信息，默认返回本地缓存
            if (hasValidCache) {
                readyCallback.invoke(MicroAppUtil.getFileUrl(application, pureAppCode, relativePath) + queryParams)
            } else {
                readyCallback.invoke(MicroAppUtil.getAssetUrl(pureAppCode, relativePath) + queryParams)
            }
            return
        }

        val subject = synchronized(downloadSubjects) {
            val existingDownloadTask = downloadSubjects[pureAppCode]
            if (existingDownloadTask != null) {
                Logger.info("微应用[$pureAppCode] 已在下载中，复用同一任务")
                existingDownloadTask
            } else {
                val newSubject = PublishSubject.create<String>()
                downloadSubjects[pureAppCode] = newSubject
                // startLoad fires with code 0 when the download stream is subscribed; loadError,
                // with code 12, is handed to MultiListener.
                val startLoad = MicroAppCallback(0, callback)
                val loadError = MicroAppError(12, callback)

                // Each value MultiListener emits is given to MicroAppUnzipTask on the io scheduler
                // together with the app entry and relativePath. The unzip result comes back on the
                // main thread.
                val downloadObservable = Observable.create(
                    MultiListener(
                        appInfo,
                        application,
                        17,
                        loadError
                    )
                )
                    .doOnSubscribe { startLoad.invoke() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { zipFilePath ->
                        Observable.fromCallable(
                            com.dravator.basic.core.widget.web.microapp.MicroAppUnzipTask(
                                zipFilePath, application, appInfo, relativePath
                            )
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                // Subscribing here starts the download at once, independent of the callers below.
                // The first result or the error is forwarded into the shared subject.
                downloadObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally {
                        // 主线程
                        downloadSubjects.remove(pureAppCode)
                    }
                    .subscribe({ appIndexPath ->
                        newSubject.onNext(appIndexPath)
                        newSubject.onComplete()
                    }, { error ->
                        newSubject.onError(error)
                    })
                newSubject
            }
        }

        /**
         * take(1) gives each caller one answer. On error it falls back to the cache if the index
         * exists, otherwise to the asset URL.
         */
        subject.observeOn(AndroidSchedulers.mainThread())
            .take(1)
            .subscribe({ appIndexPath ->
                readyCallback.invoke(appIndexPath + queryParams)
            }, { error ->
                Logger.error("微应用下载/解压失败 for $pureAppCode: ${error.message}")
                if (hasValidCache) {
                    readyCallback.invoke(MicroAppUtil.getFileUrl(application, pureAppCode, relativePath) + queryParams)
                } else {
                    readyCallback.invoke(MicroAppUtil.getAssetUrl(pureAppCode, relativePath) + queryParams)
                }
            })
    }

    // 去掉 URL 中的查询参数、锚点以及末尾的 "/"
    private fun getPath(url: String): String {
        var path = url
        if (path.contains("?")) {
            // "?" is cut before "#", so "a#/p?x" becomes "a#/p" and then "a". A single trailing
            // slash is dropped afterwards.
            path = path.split("?")[0]
        }
        if (path.contains("#")) {
            path = path.split("#")[0]
        }
        return if (path.endsWith("/")) path.dropLast(1) else path
    }

    private fun getBuiltInApps(context: Context): ConcurrentHashMap<String, BuiltInAppInfo> {
        // Double-checked: the volatile flag skips the lock once the scan is done, and the second
        // check stops a waiting thread from scanning again.
        if (builtInScanned) return builtInApps
        synchronized(builtInApps) {
            if (builtInScanned) return builtInApps
            try {
                val assetFiles = context.assets.list("mapps")
                assetFiles?.forEach { fileName ->
                    if (fileName.endsWith(".zip")) {
                        val nameWithoutZip = fileName.substringBefore(".zip")
                        // limit = 2 splits only at the first underscore: "a_b_3.zip" gives code
                        // "a" and "b_3", which does not parse, so version 1. A name with no
                        // underscore also gets version 1.
                        val parts = nameWithoutZip.split("_", limit = 2)
                        val appCode = parts.getOrElse(0) { nameWithoutZip }
                        val version = parts.getOrNull(1)?.toIntOrNull() ?: 1
                        builtInApps[appCode] = BuiltInAppInfo(appCode, version, fileName)
                    }
                }
            } catch (e: Exception) {
                // After a failed listing the flag is still set, so the scan is not retried and the
                // map stays as filled so far.
                Logger.error("MicroAppManager", "Failed to list assets under mapps: ${e.message}")
            }
            builtInScanned = true
        }
        return builtInApps
    }

    private fun unzipAsset(context: Context, assetFileName: String, destDir: String) {
        context.assets.open(assetFileName).use { inputStream ->
            java.util.zip.ZipInputStream(inputStream).use { zis ->
                extractZip(zis, File(destDir))
            }
        }
    }

    /**
     * 解压 ZIP 流到目标目录，并校验 ZIP 条目路径，避免 ZipSlip 路径穿越。
     * 同时检测目录创建失败。
     */
    private fun extractZip(zis: java.util.zip.ZipInputStream, destDir: File) {
        if (!destDir.exists()) {
            if (!destDir.mkdirs()) {
                throw IllegalStateException("创建微应用解压目录失败: ${destDir.absolutePath}")
            }
        }
        val canonicalDestDir = destDir.canonicalFile
        // The trailing separator stops "/data/app" from matching "/data/app2/x" in the prefix
        // check.
        val canonicalDestPath = canonicalDestDir.path + File.separator
        val buffer = ByteArray(4096)
        var entry = zis.nextEntry
        while (entry != null) {
            val entryName = entry.name
            // Blank entries and entries starting with "/" or "\" are rejected before any path is
            // resolved.
            if (entryName.isBlank() || entryName.startsWith("/") || entryName.startsWith("\\")) {
                throw SecurityException("非法微应用 ZIP 条目路径: $entryName")
            }
            val newFile = File(canonicalDestDir, entryName).canonicalFile
            // canonicalFile resolves ".." and links, so an entry like "../x" resolves outside the
            // target and throws. Files written before a throw remain on disk.
            if (newFile.path != canonicalDestDir.path && !newFile.path.startsWith(canonicalDestPath)) {
                throw SecurityException("微应用 ZIP 条目尝试写出目标目录: $entryName")
            }
            if (entry.isDirectory) {
                if (!newFile.exists() && !newFile.mkdirs()) {
                    throw IllegalStateException("创建微应用 ZIP 子目录失败: ${newFile.absolutePath}")
                }
            } else {
                val parentDir = newFile.parentFile
                if (parentDir != null && !parentDir.exists() && !parentDir.mkdirs()) {
                    throw IllegalStateException("创建微应用 ZIP 父目录失败: ${parentDir.absolutePath}")
                }
                java.io.FileOutputStream(newFile).use { fos ->
                    var len: Int
                    // read returns -1 at the end of the current entry, which ends the copy.
                    while (zis.read(buffer).also { len = it } > 0) {
                        fos.write(buffer, 0, len)
                    }
                }
            }
            // Closes the finished entry before the next call to nextEntry.
            zis.closeEntry()
            entry = zis.nextEntry
        }
    }
}
