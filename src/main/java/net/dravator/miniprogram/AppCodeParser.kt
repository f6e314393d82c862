/*
 * Maps mini program codes and app ids to cache keys and file locations, handing most work to
 * MiniProgramUtil. appCodeOf runs a code through parse before extracting the app code, and
 * resolvedPath falls back to the given url when MiniProgramUtil returns null.
 */
package net.dravator.miniprogram

import android.content.Context
import com.dravator.basic.core.widget.web.miniprogram.MiniProgramUtil

/** Mini program codes, cache keys and the paths of an app's installed or built-in files. */
object AppCodeParser {

    fun isAppUrl(url: String): Boolean = MiniProgramUtil.isMicroAppUrl(url)

    fun isJsonBody(url: String): Boolean = MiniProgramUtil.isMicroJsonCode(url)

    fun extractAppCodeWithIndex(url: String): String = MiniProgramUtil.parseAppCodeFromUrl(url)

    fun parse(code: String): String = MiniProgramUtil.parseMicroCode(code)

    fun appCodeOf(code: String): String = MiniProgramUtil.extractAppCode(parse(code))

    /**
     * The version and time keys share the app id but differ by prefix, so both fit in one store.
     */
    fun versionKey(appId: String): String = "mp_app_$appId"

    fun timeKey(appId: String): String = "mp_time_$appId"

    fun entryPath(context: Context, appId: String, versionId: String): String =
        MiniProgramUtil.getIndexFilePath(context, appId, versionId)

    fun previewEntry(context: Context, appId: String, versionId: String): String =
        MiniProgramUtil.getFileUrl(context, appId, versionId)

    fun isCached(context: Context, appId: String): Boolean = MiniProgramUtil.hasAssetIndex(context, appId)

    /**
     * Built from the code alone with no check that the asset exists; isCached asks MiniProgramUtil
     * instead.
     */
    fun pathFor(code: String): String = "file:///android_asset/xhmpapps/$code/index.html"

    /** The built-in page of the app when the assets hold one, else the url as given. */
    fun resolvedPath(context: Context, url: String, appId: String): String =
        MiniProgramUtil.getAssetPageUrl(context, url, appId) ?: url

    fun previewDir(context: Context, code: String): String = MiniProgramUtil.getPreviewDir(context, code)

    /**
     * Differs from previewDir only in which MiniProgramUtil lookup is used.
     */
    fun installDir(context: Context, code: String): String = MiniProgramUtil.getAppDir(context, code)
}
