/*
 * Resolves a mini-program URL into something the caller can open. It reports each stage through
 * the stateCallback. A cached bean in shared preferences is used directly when it is fresh.
 * Otherwise the version is checked against the server, or the package is fetched and downloaded.
 * Downloads are shared per app code through CallbackRegistry: the first request starts the
 * download, and later ones only attach their callbacks. Results pass through handleResult, and
 * finished zips are unzipped on an IO thread and published on the main thread. Resolved local
 * paths reach the caller wrapped in ErrorResult, which is also used for real failures.
 */
package net.dravator.miniprogram

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.compose.animation.StringHelpers
import app.bridge.lambda.SwitchingFunction1
import dispatch.DispatchTask
import com.google.gson.Gson
import com.dravator.basic.core.widget.web.miniprogram.ExecuteTaskResultFunction
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramState
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramVersionChecker
import com.dravator.basic.main.utils.CallbackDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPBaseParam
import org.json.JSONObject

object MiniAppLauncher {

    fun openMiniProgram(context: Context, url: String, stateCallback: (MiniProgramCallback) -> Unit) {
        // Blank URLs and URLs that AppCodeParser does not accept are reported at once, with the
        // URL itself in ErrorResult.
        if (url.isNullOrBlank() || !AppCodeParser.isAppUrl(url)) {
            stateCallback(ErrorResult(url))
            return
        }

        // A JSON body is treated as a preview request. Its versionId is sent to
        // fetchPreviewVersion on an IO thread, and AppLoadObserver receives the answer on the main
        // thread.
        if (AppCodeParser.isJsonBody(url)){
            val jsonObject: JSONObject
            try {
                jsonObject = JSONObject(url)
            } catch (e: Exception) {
                // JSON that does not parse is reported through the callback as ErrorResult.
                stateCallback(ErrorResult(url))
                return
            }
            jsonObject.optString("code")
            val versionId = jsonObject.optString("versionId")
            var param  = MPBaseParam().getMap()
            param["versionId"] =versionId

            ApiClientHolder.get().create(MiniAppApi::class.java)
                .fetchPreviewVersion(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppLoadObserver(context, url, stateCallback));
            return
        }
        val appCode = AppCodeParser.extractAppCodeWithIndex(url)
        // For example, appCode "abc/main.html" gives appId "abc" and versionId "main.html", while
        // "abc" gives versionId "index.html". Only the second path segment is used, so "a/b/c"
        // gives "b".
        val appId = if (appCode.contains("/")) appCode.split("/")[0] else appCode
        // Entry file after the app code, "index.html" when none is given
        val versionId = if (appCode.isEmpty() || !appCode.contains("/")) "index.html" else appCode.split("/")[1]
        // Everything after the first occurrence of appCode is kept as params; for
        // "…abc/main.html?x=1" that is "?x=1". When appCode does not occur, the whole URL is
        // returned.
        val params = url.substringAfter(appCode, url)

        if (appId.isNullOrBlank()) {
            stateCallback(ErrorResult(url))
            return
        }

        // The preferences store is created lazily, so it must be initialized before the first
        // read.
        if (AppCacheStore.prefs == null) {
            AppCacheStore.init(context)
        }
        val key = AppCodeParser.versionKey(appId)
        // The empty default means there is no cached bean, which sends control to the full load in
        // loadAppPackage.
        val cachedJson = AppCacheStore.prefs!!.getString(key, "")

        if (!cachedJson.isNullOrEmpty()) {
            // A cached JSON string that Gson cannot parse is treated like a missing cache entry.
            val bean = runCatching { Gson().fromJson(cachedJson, MPAppBean::class.java) }.getOrNull()
            if (bean == null ){
                loadAppPackage(context, url, appId, stateCallback)
                return
            }
            // The bean is remembered under the full URL, and a stats record with operateType 1 is
            // saved with the refreshed timestamp as loginTime.
            MiniProgramStats.cache.value[url] = bean
            bean.timestamp = System.currentTimeMillis()
            val param = MiniProgramStats.params(context)
            param.put("operateType",1)
            param.put("signKey","YOUR_SIGN_KEY")
            param.put("loginTime",bean.timestamp)
            param.put("miniAppId",bean.miniAppId)
            param.put("miniVersionId",bean.miniVersionId)
            MiniProgramStats.save(context, param)
            // The caller gets the cached bean before the freshness check, so it can show app data
            // while the version is still being checked.
            stateCallback(BeanLoadedState(bean))
            val currentTime = System.currentTimeMillis()
            val timeKey = AppCodeParser.timeKey(appId)
            if (AppCacheStore.prefs == null) {
                AppCacheStore.init(context)
            }
            val storedTime = AppCacheStore.prefs!!.getLong(timeKey, 0L)
            // The window is 300000 ms. For example, stored time 1000000 and current time 1250000
            // differ by 250000, which is a hit. A missing stored time defaults to 0, which gives a
            // miss.
            val isHit = currentTime - storedTime <= 5 * 60 * 1000L // 5 minutes in milliseconds
            val entryPath = AppCodeParser.entryPath(context, appId, versionId)
            // The app counts as installed only when its entry path names an existing, non-empty
            // regular file.
            val isInstalled = if (entryPath.isNullOrBlank()) false else {
                val file = File(entryPath)
                file.exists() && file.isFile && file.length() > 0
            }
            if (isHit) {
                openWithCache(context, bean, appId, versionId, params, isInstalled, stateCallback)
            } else {
                // MiniProgramVersionChecker takes a MiniProgramState function type. Function types
                // are erased at run time, so this cast is not checked.
                @Suppress("UNCHECKED_CAST")
                val versionListener = MiniProgramVersionChecker(
                    bean,
                    isInstalled,
                    context,
                    url,
                    appId,
                    versionId,
                    params,
                    stateCallback as (MiniProgramState) -> Unit,
                    1
                )
                // On a stale cache, fetchMiniProgramInfo runs in a new coroutine scope, and the
                // checker decides what to open from the server's answer.
                CoroutineScope(Job()).launch {
                    fetchMiniProgramInfo(context, appId, versionListener)
                }
            }
        } else {
            loadAppPackage(context, url, appId, stateCallback)
        }
    }

    fun onBeanLoaded(bean: MPAppBean, isInstalled: Boolean, context: Context, url: String, appId: String, versionId: String, params: String, stateCallback: (MiniProgramCallback) -> Unit, rawResult: String) {
        // rawResult is the server response text for the bean. If it does not parse, fetchedBean is
        // null and the cached bean is kept.
        val computedIsDebug: String = rawResult
        val fetchedBean = try { Gson().fromJson(computedIsDebug, MPAppBean::class.java) } catch (_: Throwable) { null }
        // For example, cached versionSerNo 3 and fetched 4 means an update. Without a fetched
        // bean, the cached value is compared with itself, which is never an update.
        val hasUpdate = (fetchedBean?.versionSerNo ?: bean.versionSerNo) > bean.versionSerNo
        val bean2 = fetchedBean ?: bean
        // A download is started when there is a newer version or no installed entry file.
        // Otherwise the installed preview entry plus params is reported.
        if (hasUpdate || !isInstalled) {
            openBean(context, bean2, url, appId, versionId, params, stateCallback)
        } else {
            val entry = AppCodeParser.previewEntry(context, appId, versionId)
            stateCallback(ErrorResult(StringHelpers.concat(entry, params)))
        }
    }

    fun openWithCache(context: Context, bean: MPAppBean, appId: String, versionId: String, params: String, isInstalled: Boolean, stateCallback: (MiniProgramCallback) -> Unit) {
        // An installed entry is reported immediately without any network call.
        if (isInstalled) {
            val url = AppCodeParser.previewEntry(context, appId, versionId)
            stateCallback(ErrorResult(StringHelpers.concat(url, params)))
            return
        }

        // When the app is cached but not installed, its path is reported at once. After 2000 ms,
        // DispatchTask is posted on the main looper.
        if (AppCodeParser.isCached(context, appId)) {
            val code = AppCodeParser.appCodeOf(appId)
            val path = AppCodeParser.pathFor(code)
            val pathWithParams = StringHelpers.concat(path, params)
            stateCallback(ErrorResult(pathWithParams))
            Handler(Looper.getMainLooper())
                .postDelayed(DispatchTask(context, bean, versionId, 18), 2000)
            return
        }

        // With neither an installed entry nor a cache, the package is downloaded, and an empty url
        // is passed on.
        openBean(context, bean, "", appId, versionId, params, stateCallback)
    }

    fun loadAppPackage(context: Context, url: String, appId: String, stateCallback: (MiniProgramCallback) -> Unit) {
        // SwitchingFunction1 receives the fetched info and continues the load for this url and
        // appId.
        val listener = SwitchingFunction1(context, url, appId, stateCallback);
        CoroutineScope(Job()).launch {
            fetchMiniProgramInfo(context, appId, listener)
        }
    }

    fun resolveWithBridge(context: Context, url: String, stateCallback: (MiniProgramCallback) -> Unit, appId: String, bridgeUrl: String?) {
        // Without a bridge URL, the locally resolved path is reported. With one, resolution starts
        // over through openMiniProgram.
        if (bridgeUrl.isNullOrEmpty()) {
            val localPath = AppCodeParser.resolvedPath(context, url, appId)
            stateCallback(ErrorResult(localPath))
        } else {
            openMiniProgram(context, url, stateCallback)
        }
    }

    fun openBean(context: Context, bean: MPAppBean, url: String, appId: String, versionId: String, params: String, stateCallback: (MiniProgramCallback) -> Unit) {
        // The bean, progress and result stages of the download are each turned into stateCallback
        // events.
        registerCallbacks(
            context,
            bean,
            versionId,
            InstallMPBridge(stateCallback, bean, 1),
            { progress -> notifyProgress(stateCallback, progress) },
            ExecuteTaskResultFunction(stateCallback, params, context, url, appId, 1)
        )
    }

    fun downloadAndOpen(context: Context, bean: MPAppBean, appId: String) {
        // The no-op consumers let the package download and install without reporting anything.
        registerCallbacks(
            context,
            bean,
            appId,
            ::consumeBean,
            ::consumeProgress,
            ::consumeMessage
        )
    }

    /**
     * Callbacks are grouped by app code, not by appId, so concurrent requests for one package
     * share a single download. The third argument is only passed on to downloadPackage.
     */
    fun registerCallbacks(context: Context, bean: MPAppBean, appId: String, onBean: (MPAppBean) -> Unit, onProgress: (Double) -> Unit, onResult: (String?) -> Unit) {
        val callback = PendingCallbacks(onBean, onProgress, onResult)
        val appCode = AppCodeParser.appCodeOf(bean.code)
        val existing = CallbackRegistry.callbacks[appCode]

        // A download is already running for this code, so the new caller gets the bean now and
        // waits for the rest without starting a second download.
        if (existing != null) {
            onBean(bean)
            CallbackRegistry.register(appCode, callback)
            return
        }

        CallbackRegistry.register(appCode, callback)
        downloadPackage(context, bean, appId)
    }

    fun downloadPackage(context: Context, bean: MPAppBean, appId: String) {
        val appCode = AppCodeParser.appCodeOf(bean.code)
        // Every registered callback, including earlier ones, is told the bean is ready before the
        // download starts.
        CallbackRegistry.callbacks[appCode]?.forEach { it.onBeanReady(bean) }

        // Preview builds and installed builds use separate directories. The chosen one is wiped
        // first so that old files do not mix with the new package.
        val targetDir = if (bean.isPreview) AppCodeParser.previewDir(context, appCode) else AppCodeParser.installDir(context, appCode)
        if (!targetDir.isNullOrBlank()) {
            val dir = File(targetDir)
            if (dir.exists()) {
                dir.deleteRecursively()
            }
        }

        val currentTime = System.currentTimeMillis()
        // A _t timestamp makes each request URL unique. "a.zip" becomes "a.zip?_t=…" and
        // "a.zip?v=2" becomes "a.zip?v=2&_t=…".
        val timestampedUrl = if (bean.zipUrl.contains("?")) {
            "${bean.zipUrl}&_t=$currentTime"
        } else {
            "${bean.zipUrl}?_t=$currentTime"
        }

        ZipDownloader.download(url = timestampedUrl, destDir = targetDir, zipName = "$appCode.zip", callback = SwitchingFunction1(bean, context, appCode, appId))
    }

    fun handleResult(appId: String, context: Context, bean: MPAppBean, appCode: String, result: LoadResult) {
        // Callbacks are looked up under appId here. Result types not listed are ignored.
        when (result) {
            is ProgressResult -> CallbackRegistry.callbacks[appId]?.forEach { it.onProgress(result.progress) }
            is FileResult -> unzipAndPublish(result.file, context, bean, appCode)
            is CancelResult -> CallbackRegistry.clear(appId, null)
        }
    }

    fun unzipAndPublish(file: File, context: Context, bean: MPAppBean, appCode: String) {
        val appId = AppCodeParser.appCodeOf(bean.code)
        // Observable.just(0) only triggers the work. Unzipping runs on an IO thread, and
        // UnzipObserver handles the outcome on the main thread.
        Observable.just(0)
            .subscribeOn(Schedulers.io())
            .map(CallbackDispatcher(29, SwitchingFunction1(file, context, bean, appCode)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnzipObserver(bean, context, appId, appCode))
    }

    /**
     * The zip is unpacked into an "unzip" folder inside the save directory. If an entry named
     * appCode exists, the folder holding it is copied into the save directory. Otherwise the whole
     * unzip folder is copied.
     */
    fun extractEntry(file: File, context: Context, bean: MPAppBean, appCode: String, status: Int): Int {
        val appId = AppCodeParser.appCodeOf(bean.code)
        val saveDir = if (bean.isPreview) AppCodeParser.previewDir(context, appId) else AppCodeParser.installDir(context, appId)
        val unzipDir = File(saveDir, "unzip")

        // If unzip returns null, the !! throws a NullPointerException.
        val unzipped = FileUnzipper.unzip(file, unzipDir)!!
        val entry = unzipped.firstOrNull { it.name == appCode }

        if (entry != null) {
            FileCopier2.copy(entry.parentFile, File(saveDir))
        } else {
            FileCopier2.copy(unzipDir, File(saveDir))
        }
        // Returns 1 on every path that finishes.
        return 1
    }

    fun notifyResult(callback: (MiniProgramCallback) -> Unit, status: String?, context: Context, filePath: String, params: String, scheme: String?) {
        // A non-empty scheme is joined with status. Without one, the file path is resolved with
        // params.
        if (!scheme.isNullOrEmpty()) {
            callback(ErrorResult(StringHelpers.concat(scheme, status)))
        } else {
            callback(ErrorResult(AppCodeParser.resolvedPath(context, filePath, params)))
        }
    }

    fun notifyBeanReady(callback: (MiniProgramCallback) -> Unit, bean: MPAppBean, appBean: MPAppBean) {
        // Only bean is sent, in DownloadStartState.
        callback(DownloadStartState(bean))
    }

    fun notifyProgress(callback: (MiniProgramCallback) -> Unit, progress: Double) {
        callback(ProgressState(progress))
    }

    /**
     * These do-nothing handlers serve as callbacks for downloadAndOpen.
     */
    fun consumeBean(bean: MPAppBean) {
    }

    fun consumeProgress(progress: Double) {
    }

    fun consumeMessage(message: String?) {
    }

    @JvmStatic
    fun invokeFunction(it: (Any?) -> Any?, p1: Any?): Any? {
        return it(p1)
    }

}
