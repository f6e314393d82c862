/*
 * Acts as a one-argument function whose behaviour depends on which constructor built it. Mode 0
 * copies a file into a directory and returns the copy's absolute path, or an empty string when an
 * IOException occurs. Mode 1 passes the callback, flag, context and a user info bean to
 * GetUserInfo.onUserInfoLoaded and returns its result. In mode 0, overwrite chooses the source:
 * true reads tbs/<name> from the app assets, and false reads the given path from disk.
 */
package com.dravator.basic.dao.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.GetUserInfo

class FileCopyAction : Function1<Any?, Any?> {

    private val mode: Int
    /**
     * Holds the destination directory String in mode 0 and the BridgeCallback in mode 1, and
     * invoke casts it according to mode.
     */
    private val source: Any?
    private  val overwrite: Boolean
    private val context: Context

    constructor(context: Context, saveDir: String, overwrite: Boolean) {
        mode = 0
        this.overwrite = overwrite
        this.context = context
        source = saveDir
    }

    constructor(callback: BridgeCallback, overwrite: Boolean, context: Context) {
        mode = 1
        source = callback
        this.overwrite = overwrite
        this.context = context
    }

    override fun invoke(objectValue: Any?): Any {
        return when (mode) {
            1 -> GetUserInfo.onUserInfoLoaded(source as BridgeCallback,overwrite,context,objectValue as MPUserInfoBean)
            else -> {
                val nameValue = objectValue as String
                val destDir = source as String
                if (overwrite) {
                    // copy the bundled file from assets/tbs into the target directory
                    val destFile = File(destDir)
                    // The result of mkdirs is not checked. If the directory cannot be made,
                    // opening the output throws, and the catch returns an empty string.
                    if (!destFile.exists()) {
                        destFile.mkdirs()
                    }
                    return try {
                        context.assets.open("tbs/$nameValue").use { input ->
                            val destFileObj = File(destFile, nameValue)
                            FileOutputStream(destFileObj).use { output ->
                                input.copyTo(output)
                            }
                            destFileObj.absolutePath
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ""
                    }
                } else {
                    // Only the last path segment is kept, so /sdcard/a/core.apk copied into
                    // /data/x lands at /data/x/core.apk.
                    val sourceFileObj = File(nameValue)
                    val destFile = File(destDir)
                    if (!destFile.exists()) {
                        destFile.mkdirs()
                    }
                    val destFileObj = File(destFile, sourceFileObj.name)
                    return try {
                        sourceFileObj.inputStream().use { input ->
                            FileOutputStream(destFileObj).use { output ->
                                input.copyTo(output)
                            }
                        }
                        destFileObj.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
        }
    }
}
