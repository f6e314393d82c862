/*
 * Builds the disk paths and URLs for micro-apps, which all live in a mapps folder under the app's
 * files directory, and recognises micro-app addresses by a fixed prefix.
 */
package com.dravator.basic.core.widget.web.microapp

import android.content.Context
import java.io.File

internal object MicroAppUtil {
    fun isMicroAppUrl(url: String?): Boolean = url?.startsWith("MediaConvergenceXinhua") == true

    fun extractAppCode(code: String): String =
        if (isMicroAppUrl(code) && code.contains("-")) code.split("-")[1] else code

    fun getMicroAppRoot(context: Context): String =
        "${context.filesDir.absolutePath}${File.separator}mapps"

    fun getAppDir(context: Context, appCode: String): String =
        "${getMicroAppRoot(context)}${File.separator}$appCode"

    fun getAppIndexPath(context: Context, code: String, indexName: String): String =
        "${getAppDir(context, code)}/$indexName"

    fun getFileUrl(context: Context, code: String, fileName: String): String =
        "file://${getAppIndexPath(context, code, fileName)}"

    fun getAssetUrl(code: String, fileName: String): String =
        "file:///android_asset/mapps/$code/$fileName"

    fun getVersionKey(appCode: String): String =
        "mapps${appCode}v"
}
