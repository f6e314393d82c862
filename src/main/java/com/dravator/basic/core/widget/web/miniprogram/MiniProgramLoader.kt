/*
 * Handles three stages of loading a mini program, and the constructor used picks the stage:
 * reacting to download results, resolving a page address, or extracting the downloaded archive. A
 * Success download result starts a second instance in extraction mode on an IO thread. Its return
 * value goes to MiniProgramManager.handleUnzip on the main thread. The fields are shared storage
 * whose meaning depends on the mode, so key, payload and extra must be read with the casts of the
 * matching branch. Extraction unpacks into a temporary folder, moves the chosen root into the app
 * directory, and then removes the archive and the temporary folder.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.dravator.basic.common.download.DownloadResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.zip.ZipFile

class MiniProgramLoader : Function1<Any?, Any> {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats any value other than 0 or 1 as
     * extraction.
     */
    private val mode: Int
    /**
     * Holds the task key in modes 0 and 1, but the entry file name in mode 2, where it selects the
     * root folder.
     */
    private val key: String
    private val context: Context
    /**
     * Holds an AppBean in modes 0 and 2 and the state callback in mode 1; extra holds the entry
     * name, the page path or the zip File in those modes.
     */
    private val payload: Any?
    private val extra: Any?

    /**
     *  处理下载结果
     */
    constructor(context: Context, bean: AppBean, taskKey: String, entryName: String) {
        mode = 0
        key = taskKey
        this.context = context
        payload = bean
        extra = entryName
    }

    /**
     *  获取本地页面地址
     */
    constructor(context: Context, taskKey: String, pagePath: String, callback: Function1<MiniProgramState, Unit>) {
        mode = 1
        this.context = context
        key = taskKey
        payload = callback
        extra = pagePath
    }

    /**
     *  解压下载的压缩包
     */
    constructor(zipFile: File, context: Context, bean: AppBean, entryName: String) {
        mode = 2
        extra = zipFile
        this.context = context
        payload = bean
        key = entryName
    }

    override fun invoke(arg: Any?): Any {
        return when (mode) {
            0 -> {
                // In this mode arg must be a DownloadResult, and any other value fails the cast.
                when (val result = arg as DownloadResult) {
                    is DownloadResult.Progress -> {
                        // Each listener registered under the task key receives the percent; if
                        // none are registered, nothing happens.
                        MiniProgramManager.DownloadTaskRegistry.callbacks[key]?.forEach {
                            it.onProgress(result.percent)
                        }
                    }

                    is DownloadResult.Success -> {
                        val bean = payload as AppBean
                        val appDir = MiniProgramUtil.parseMicroCode(bean.code)
                        val entryName = extra as String
                        // The value 0 only triggers the chain: map runs the extraction off the
                        // main thread, and the subscriber receives its return value on the main
                        // thread.
                        Observable.just(0)
                            .subscribeOn(Schedulers.io())
                            .map(FunctionAdapter2(MiniProgramLoader(result.file, context, bean, entryName)))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(MiniProgramManager.handleUnzip(context, bean, appDir, entryName))
                    }

                    is DownloadResult.Error -> {
                        // A failed download ends the task with a null result.
                        MiniProgramManager.DownloadTaskRegistry.finishTask(key, null)
                    }
                }
                Unit
            }

            1 -> {
                val localPath = arg as String?
                val callback = payload as Function1<MiniProgramState, Unit>
                // A null or empty local path falls back to the page bundled in assets, built from
                // the task key and the page path. Otherwise getLocalPath is called again with the
                // same key and callback.
                if (localPath.isNullOrEmpty()) {
                    val finalUrl = MiniProgramUtil.getAssetPageUrl(context, key, extra as String)
                    callback.invoke(MiniProgramState.Ready(finalUrl))
                } else {
                    MiniProgramManager.getLocalPath(context, key, callback)
                }
                Unit
            }

            else -> {
                val bean = payload as AppBean
                val appDir = MiniProgramUtil.parseMicroCode(bean.code)
                val appPath = if (bean.isPreview) {
                    MiniProgramUtil.getPreviewDir(context, appDir)
                } else {
                    MiniProgramUtil.getAppDir(context, appDir)
                }
                // Every entry is extracted into a temporary "unzip" folder first, so the final
                // layout can be chosen once all entries are known.
                val unzipDir = File(appPath, "unzip")
                val zip = extra as File
                val files = ArrayList<File>()
                // 条目名按GBK解码
                ZipFile(zip, Charset.forName("GBK")).use { zipFile ->
                    val entries = zipFile.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        // Backslashes become slashes so that entries written with Windows
                        // separators create nested folders; for example, "dist\index.html" lands
                        // at unzip/dist/index.html.
                        val target = File(unzipDir, entry.name.replace("\\", "/"))
                        val basePath = unzipDir.canonicalPath
                        // 跳过落在解压目录之外的条目
                        if (!target.canonicalPath.startsWith(basePath + File.separator)) {
                            continue
                        }
                        // Directories are recorded too, so the entry search below can also match a
                        // folder carrying the entry name.
                        files.add(target)
                        // If a folder cannot be created, extraction of the remaining entries
                        // stops, but the move and cleanup below still run.
                        if (entry.isDirectory) {
                            if (!FileUtils.createOrExistsDir(target)) {
                                target.absolutePath
                                break
                            }
                        } else {
                            val parent = target.parentFile
                            if (parent != null && !FileUtils.createOrExistsDir(parent)) {
                                parent.absolutePath
                                break
                            }
                            BufferedInputStream(zipFile.getInputStream(entry)).use { input ->
                                BufferedOutputStream(FileOutputStream(target)).use { output ->
                                    val buffer = ByteArray(8192)
                                    // Copies in 8192-byte chunks until read returns -1 at the end
                                    // of the entry.
                                    while (true) {
                                        val read = input.read(buffer)
                                        if (read == -1) {
                                            break
                                        }
                                        output.write(buffer, 0, read)
                                    }
                                }
                            }
                        }
                    }
                }
                // 以入口文件所在目录为应用根目录
                val entryFile = files.firstOrNull { it.name == key }
                // The first recorded path named like the entry file decides the root. For entry
                // "index.html" stored as "dist/index.html", unzip/dist is moved to the app path;
                // with no match, the whole unzip folder is moved.
                if (entryFile != null) {
                    FileUtils.move(entryFile.parentFile, File(appPath))
                } else {
                    FileUtils.move(unzipDir, File(appPath))
                }
                // Both the downloaded archive and the temporary folder are removed after the move.
                FileUtils.delete(zip)
                FileUtils.delete(unzipDir)
                // 1 is the value that reaches the main-thread subscriber.
                1
            }
        }
    }
}
