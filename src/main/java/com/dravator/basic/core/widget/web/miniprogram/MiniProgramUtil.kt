/*
 * Resolves mini program references into short codes and storage locations. A string counts as a
 * reference when it contains the marker text, or when it is JSON whose code field contains it.
 * parseMicroCode then keeps the part after the first hyphen. The path builders place that code
 * under filesDir/xhmpapps, the bundled asset folder, or relative json paths. Key-value storage for
 * the apps is one MMKV instance created on first use.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import android.text.TextUtils
import com.dravator.basic.dao.appConfig.UserCache
import com.dravator.xinhuasdk.storage.mmkv.MMKVStorage
import java.io.File
import java.io.IOException
import kotlin.Lazy
import org.json.JSONObject

object MiniProgramUtil {
    /**
     * asset 中是否内置了该小程序的 index.html
     */
    fun hasAssetIndex(context: Context, code: String): Boolean {
        val assetManager = context.assets
        return try {
            val localPath = "xhmpapps/$code"
            val indexList = assetManager.list(localPath)
            (indexList != null) && indexList.contains("index.html")
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Null input and strings that are not valid JSON both give false, because the exception from
     * JSONObject is swallowed.
     */
    fun isMicroJsonCode(code: String?): Boolean {
        return try {
            val json = JSONObject(code ?: return false)
            if (!json.has("code")) {
                return false
            }
            json.optString("code").contains("RedesignXinhuaMicro")
        } catch (e: Exception) {
            false
        }
    }


    /*
    * 是否是小程序的地址或code
    * */
    fun isMicroAppUrl(str: String?): Boolean {
        val po = (str?.contains("RedesignXinhuaMicro")?:false) || isMicroJsonCode(str)
        return po
    }

    /**
     * 获取小程序json文件的路径
     */
    fun resolveAppJsonPath(str: String?): String {
        val str2 = str ?: ""
        if (str2.isEmpty()) return ""
        // 参数可能是带code的json,也可能是小程序地址
        return if (isMicroJsonCode(str2)) {
            val jsonMessage = JSONObject(str2)
            val codeValue = jsonMessage.optString("code")
            "xhmpappspreview/${parseMicroCode(codeValue)}.json"
        } else {
            getAppJsonPath(extractAppCode(parseAppCodeFromUrl(str2)))
        }
    }

    /**
     * 小程序根目录: files/xhmpapps
     */
    fun getAppsRootDir(context: Context): String {
        return "${context.filesDir.absolutePath}${File.separator}xhmpapps"
    }

    /**
     * 某个小程序的目录
     */
    fun getAppDir(context: Context, appCode: String): String {
        return "${getAppsRootDir(context)}${File.separator}${appCode}"
    }

    /**
     * 某个小程序的index文件路径
     */
    fun getIndexFilePath(context: Context, appCode: String, indexName: String): String {
        val dir = getAppDir(context, appCode)
        return "${dir}/${indexName}"
    }

    /**
     * 预览小程序的目录
     */
    fun getPreviewDir(context: Context, appCode: String): String {
        return "${getAppsRootDir(context)}${File.separator}preview${File.separator}${appCode}"
    }

    /**
     * 小程序使用的存储
     */
    val storageLazy: Lazy<MMKVStorage> = lazy { MMKVStorage("miniprogram") }

    fun getStorage(): MMKVStorage {
        return storageLazy.value
    }

    /**
     * 获取app缓存的index路径
     */
    fun getFileUrl(context: Context, appCode: String, indexName: String): String {
        val filePath = getIndexFilePath(context, appCode, indexName)
        return "file://${filePath}"
    }

    /**
     * 获取asset中内置的index地址
     */
    fun getAssetPageUrl(context: Context, url: String, code: String): String? {
        val appCode = parseAppCodeFromUrl(url)
        val offset = url.indexOf(appCode)
        val remainPath = url.substring(offset + appCode.length)
        //从asset里面读取
        val realCode = parseMicroCode(code)
        if (hasAssetIndex(context, realCode)) {
            val localPath = "file:///android_asset/xhmpapps/$realCode/index.html"
            return "$localPath$remainPath"
        }
        return null
    }

    /**
     * 去掉"/"之后的部分,只保留code
     */
    fun extractAppCode(appCodeWithIndex: String): String {
        // For "abc/index.html" this returns "abc"; input without a slash is returned unchanged.
        return if (appCodeWithIndex.contains("/")) {
            appCodeWithIndex.split("/")[0]
        } else appCodeWithIndex
    }

    /**
     * 从路径中获取小程序的Code
     */
    fun parseAppCodeFromUrl(url: String): String {
        if (TextUtils.isEmpty(url)) return ""

        val isMicro = isMicroAppUrl(url)
        if (!isMicro) return ""
        // The query is cut before the fragment, so "/M-abc/index.html?x=1#y" becomes
        // "/M-abc/index.html". The leading slash is then dropped, and parseMicroCode yields
        // "abc/index.html".
        val urlQuery = if (url.contains("?")) url.split("?")[0] else url
        val urlFragment = if (urlQuery.contains("#")) urlQuery.split("#")[0] else urlQuery
        val urlPort = if (urlFragment.startsWith("/")) urlFragment.drop(1) else urlFragment
        return parseMicroCode(urlPort)
    }

    /**
     * 获取小程序的简短code
     * RedesignXinhuaMicro-{code}
     */
    fun parseMicroCode(microCode: String): String {
        // Only the second hyphen-separated piece is kept, so "M-ab-cd" gives "ab". Strings without
        // the marker or without a hyphen are returned unchanged.
        return if (isMicroAppUrl(microCode) && microCode.contains("-")) {
            val split = microCode.split("-")
            split[1]
        } else {
            microCode
        }
    }

    /**
     * 获取 APP 简介文件路径(用户不同,简介不同)
     */
    fun getIntroPath(appCode: String): String {
        val parseMicroCode = parseMicroCode(appCode)
        // The current user's id from UserCache ends the path, so each user gets a separate intro
        // path.
        val userId = UserCache.getInstance().userId
        return "xhmpapps/$parseMicroCode/intro/${userId}"
    }

    /**
     * 小程序json文件的路径
     */
    fun getAppJsonPath(appCode: String): String {
        return "xhmpapps/${parseMicroCode(appCode)}.json"
    }
}
