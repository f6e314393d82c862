package com.dravator.basic.core.js.tools

import android.net.Uri
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.Utils
import com.dravator.basic.common.http.bean.JsMediaFile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/** Copies picked files (content URIs) into the app's cache, so they can be read as files; the copies go to the callback. */
class FileCopyHelper(private val callback: FileCopyCallback) {

    fun interface FileCopyCallback {
        fun onFilesCopied(copiedFiles: List<JsMediaFile>)
    }

    /** Copies on an IO thread; the callback hears, on the main thread, the copies of the files that could be read. */
    fun copyFiles(vararg uris: Uri) {
        Observable.fromCallable { uris.mapNotNull { try { copy(it) } catch (e: Exception) { null } } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onFilesCopied(it) }, { callback.onFilesCopied(emptyList()) })
    }

    private fun copy(uri: Uri): JsMediaFile? {
        val resolver = Utils.getApp().contentResolver
        val type = resolver.getType(uri)
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
        val file = File(Utils.getApp().cacheDir, "copy_" + System.currentTimeMillis() + "_" + name + if (ext != null && !name.endsWith(".$ext")) ".$ext" else "")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { i -> file.outputStream().use { i.copyTo(it) } }
        return JsMediaFile(path = file.path, thumbBase64Data = null, name = name, fileType = type, size = file.length())
    }
}
