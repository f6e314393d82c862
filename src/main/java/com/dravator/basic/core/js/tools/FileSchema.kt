/*
 * Turns local file paths into https URLs whose host is the schema name, and turns them back so
 * that a web view request for such a URL can be answered from disk. fileToSchema builds the URL,
 * and schemaToFile recognises it and serves the file; anything else passes through as the given
 * response.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.dravator.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.Locale

class FileSchema {
    companion object {
        private const val SCHEMA_DRAVATOR = "MediaConvergenceXinhua"
        private const val UTF_8 = "utf-8"
        fun fileToSchema(context: Context, path: String?): String {
            if (path.isNullOrEmpty()) {
                return ""
            }
            val handlePath = if (PictureMimeType.isContent(path)) {
                val uri = Uri.parse(path)
                UriUtils.uri2File(uri).path
            } else path

            return "https://$SCHEMA_DRAVATOR" + handlePath
        }

        fun getMimeType(path: String?): String? {
            if (path.isNullOrEmpty()) {
                return null
            }
            val file = File(path)
            if (file.exists()) {
                return getMimeType(file)
            }
            return null
        }

        fun getMimeType(file: File):String?{
            // The type is guessed from the file name's extension only, and is null when the
            // extension is unknown.
            val fileNameMap = URLConnection.getFileNameMap()
            return fileNameMap.getContentTypeFor(file.name)
        }

        fun schemaToFile(response: WebResourceResponse?, path: String?):WebResourceResponse? {
            if (path.isNullOrEmpty()){
                return response
            }
            if (!path.contains(SCHEMA_DRAVATOR) && !path.contains(SCHEMA_DRAVATOR.lowercase(Locale.getDefault()))){
                return response
            }
            try {
                val uri = Uri.parse(path)
                if (SCHEMA_DRAVATOR.equals(uri.host, true)){
                    // strip the "https://MediaConvergenceXinhua" prefix to get the local file path
                    val newUrl = path.substring(30)
                    val mimeType = getMimeType(newUrl)
                    val inputStream = FileInputStream(newUrl)
                    // The open stream is handed to the response and not closed here; a missing
                    // file throws, and the original response is returned.
                    return WebResourceResponse(mimeType, UTF_8, inputStream)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
            return response
        }
    }


}
