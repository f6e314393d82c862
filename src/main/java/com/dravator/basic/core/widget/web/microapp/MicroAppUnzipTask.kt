package com.dravator.basic.core.widget.web.microapp

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.dravator.basic.dao.model.response.main.AppMicroData
import com.dravator.basic.dao.utils.videopreload.VideoPreLoadModel
import com.dravator.basic.dao.utils.videopreload.VideoPreLoader
import com.dravator.xinhuasdk.storage.mmkv.MMKVStorage
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream

@Suppress("unchecked_cast")
class MicroAppUnzipTask : Callable<Any?> {

    /**
     * Selects the branch in call: 0 installs from assets, 1 installs a downloaded zip, and any
     * other value preloads video.
     */
    private val _type: Int
    private val _context: Context
    private val _code: Any?
    private val _version: Any?
    private val _fileName: Any?

    constructor(context: Context, builtIn: MicroAppManager.BuiltInAppInfo, code: String, fileName: String) {
        _type    = 0
        _context = context
        _code    = builtIn
        _version = code
        _fileName= fileName
    }

    /**
     * In this mode _version holds the downloaded zip's path, and localPath is used as the entry
     * file name in call.
     */
    constructor(url: String, context: Context, appInfo: AppMicroData, localPath: String) {
        _type    = 1
        _context = context
        _code    = appInfo
        _version = url
        _fileName= localPath
    }

    constructor(videoPreLoader: VideoPreLoader, fileName: VideoPreLoadModel, context: Context, code: VideoPreLoader.PreLoader) {
        _type    = 2
        _context = context
        _code    = videoPreLoader
        _version = fileName
        _fileName= code
    }

    override fun call(): Any? {
        return when (_type) {
            0 -> {
                val assetFileName = (_code as MicroAppManager.BuiltInAppInfo).fileName
                val code          = _version as String
                val times         = _fileName as String
                val dir           = MicroAppUtil.getAppDir(_context, code)
                val dirFile       = File(dir)
                val tmp           = File(dirFile, "unzip")
                // Clearing any leftover scratch folder first keeps files from an earlier failed
                // run out of the search for the entry file.
                com.blankj.utilcode.util.FileUtils.delete(tmp)
                tmp.mkdirs()
                try {
                    MicroAppManager.unzipAsset(_context, "mapps/$assetFileName", tmp.absolutePath)
                    // The first file anywhere in the extracted tree with the entry name is used,
                    // and its folder becomes the app root; a zip holding dist/index.html installs
                    // the contents of dist.
                    val indexFile = tmp.walkTopDown().filter { it.isFile }.toList().firstOrNull { it.name == times }
                        ?: throw IllegalStateException("内置微应用 ZIP 缺少入口文件: $times")
                    val nested = indexFile.parentFile
                        ?: throw IllegalStateException("内置微应用 ZIP 入口文件无父目录: $times")
                    // Old app files are deleted only after the entry file has been found, so an
                    // archive without it leaves the installed copy in place; the unzip folder is
                    // skipped because its files are still to be moved.
                    dirFile.listFiles()?.forEach { if (it.name != "unzip") FileUtils.delete(it) }
                    nested.listFiles()?.forEach { FileUtils.move(it, File(dirFile, it.name)) }
                } finally {
                    // The scratch folder is removed even when extraction or the lookup throws; the
                    // exception still propagates, so the version below is not recorded.
                    FileUtils.delete(tmp)
                }
                MMKVStorage().mmkv().putInt(MicroAppUtil.getVersionKey(code), (_code as MicroAppManager.BuiltInAppInfo).version)
                MMKVStorage().mmkv().putBoolean("mapps${code}u", false)
                MicroAppUtil.getFileUrl(_context, code, times)
            }
            1 -> {
                val zipFile         = File(_version as String)
                val appInfo         = _code as AppMicroData
                // Passing the code through extractAppCode makes a prefixed code and its bare form
                // map to the same directory and version key.
                val dir             = MicroAppUtil.getAppDir(_context, MicroAppUtil.extractAppCode(appInfo.code))
                val code            = MicroAppUtil.extractAppCode(appInfo.code)
                val version         = appInfo.version
                val times           = _fileName as String
                val dirFile         = File(dir)
                val tmp             = File(dirFile, "unzip")
                com.blankj.utilcode.util.FileUtils.delete(tmp)
                tmp.mkdirs()
                try {
                    FileInputStream(zipFile).use { fis -> ZipInputStream(fis).use { zis -> MicroAppManager.extractZip(zis, tmp) } }
                    val indexFile = tmp.walkTopDown().filter { it.isFile }.toList().firstOrNull { it.name == times }
                        ?: throw IllegalStateException("远程微应用 ZIP 缺少入口文件: $times")
                    val nested = indexFile.parentFile
                        ?: throw IllegalStateException("远程微应用 ZIP 入口文件无父目录: $times")
                    dirFile.listFiles()?.forEach { if (it.name != "unzip") FileUtils.delete(it) }
                    nested.listFiles()?.forEach { FileUtils.move(it, File(dirFile, it.name)) }
                } finally {
                    // The downloaded zip is deleted whether or not installation succeeds, so a
                    // failed install needs a fresh download.
                    FileUtils.delete(zipFile)
                    FileUtils.delete(tmp)
                }
                MMKVStorage().mmkv().putInt(MicroAppUtil.getVersionKey(code), version)
                MMKVStorage().mmkv().putBoolean("mapps${code}u", false)
                MicroAppUtil.getFileUrl(_context, code, times)
            }
            else -> VideoPreLoader.preload(
                _code as VideoPreLoader,
                _version as VideoPreLoadModel,
                _context,
                _fileName as VideoPreLoader.PreLoader
            )
        }
    }
}
