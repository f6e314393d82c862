/*
 * Decides which URLs the WebView may load and shows an inline error page when a page is refused;
 * it also clears cookies, requests location permission and runs file picking for web pages. Page
 * and resource checks both go through getBlockReason, which app config flags switch on and which
 * rejects non-http schemes, empty hosts, localhost and private IP literals. blockUnsafeUrl adds a
 * strict check against the configured host list. File picking keeps one pending callback in
 * filePathCallback, which deliverFileChooserResult answers once and then clears.
 */
package com.dravator.basic.core.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.dravator.basic.common.utils.HToast
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.core.base.BaseFragmentKt
import com.dravator.basic.core.js.tools.ParseUrl
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.luck.picture.lib.dialog.PermissionApplyInformDialog
import java.io.File
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

/**
 * WebView 安全校验、文件选择与 Cookie 相关工具
 */
open class WebViewUtil {

    companion object {

        @JvmField
        val trustedSchemes = linkedSetOf<String>()

        @JvmField
        val allowedHosts = linkedSetOf<String>()

        /** Links the user was already asked about before leaving for them. */
        @JvmField
        val promptedUrls = linkedSetOf<String>()

        /**
         * Pending file-chooser callback; it is answered at most once, because each delivery clears
         * it.
         */
        @JvmField
        var filePathCallback: ValueCallback<Array<Uri>>? = null

        @JvmStatic
        fun blockUnsafeUrl(view: WebView?, url: String?): Boolean {
            // 严格模式下，不在可信域名内的主框架页面同样拦截
            val reason = getBlockReason(url)
                ?: if (isStandardSecurityModeEnabled() && isStrictModeEnabled() &&
                    !url.isNullOrEmpty() && !isInternalUrl(url) && !isTrustedUrl(url)
                ) {
                    "UNTRUSTED_MAIN_FRAME"
                } else {
                    null
                }
            if (reason == null) return false

            Logger.error(
                "WebViewSecurity blocked url=$url reason=$reason standardModeEnabled=${isStandardSecurityModeEnabled()} strictModeEnabled=${isStrictModeEnabled()} trustedDomains=${ConfigUtils.getTrustedWebViewHosts()}"
            )

            HToast.showFormat("该链接因安全策略无法打开")
            // The error page is loaded from the HTML string itself, with no base URL and no
            // history URL.
            view?.loadDataWithBaseURL(
                null,
                buildErrorPage(
                    title = "该链接无法打开",
                    message = "为保护账号与设备安全，当前链接已被应用安全策略拦截。",
                    code = "WEBVIEW_SECURITY_BLOCKED"
                ),
                "text/html",
                "utf-8",
                null
            )
            return true
        }

        /**
         * Checks sub-resource requests: it only logs, showing no toast and changing no page, and
         * leaves the response to the caller.
         */
        @JvmStatic
        fun isResourceBlocked(url: String?): Boolean {
            if (url == null) {
                return false
            }
            val normalizedUrl = url.trim().lowercase()
            // These schemes are let through first, because getBlockReason would flag them as
            // UNSAFE_SCHEME: they are neither http nor https.
            if (normalizedUrl.startsWith("data:") ||
                normalizedUrl.startsWith("blob:") ||
                normalizedUrl.startsWith("content:") ||
                normalizedUrl.startsWith("android.resource:")
            ) {
                return false
            }
            val reason = getBlockReason(url) ?: return false
            Logger.error("WebViewSecurity blocked resource url=$url reason=$reason standardModeEnabled=${isStandardSecurityModeEnabled()} trustedDomains=${ConfigUtils.getTrustedWebViewHosts()}")
            return true
        }

        fun getBlockReason(url: String?): String? {
            if (!isStandardSecurityModeEnabled()) {
                return null
            }
            // Empty URLs and internal schemes (file, javascript, about and those
            // ParseUrl.isXhmmScheme accepts) are not judged here.
            if (url.isNullOrEmpty() || isInternalUrl(url)) {
                return null
            }

            // A parse exception becomes INVALID_URL, so a URL that cannot be parsed is refused.
            return try {
                val uri = Uri.parse(url)
                val scheme = uri.scheme
                if (!"http".equals(scheme, true) && !"https".equals(scheme, true)) {
                    "UNSAFE_SCHEME"
                } else {
                    val host = uri.host?.lowercase()?.trim() ?: return "EMPTY_HOST"
                    if ("localhost" == host || "loopback" == host) {
                        "LOCAL_HOST"
                    } else if (ipv4Pattern.matches(host) || host.contains(":")) {
                        // Reached only for IP literals, meaning dotted IPv4 or a host with a colon
                        // taken as IPv6; named hosts pass without any lookup.
                        if (isPrivateAddress(host)) "PRIVATE_IP" else null
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                "INVALID_URL"
            }
        }

        // 申请定位权限，未授权时先展示权限说明弹窗
        fun requestLocationPermission(fragment: BaseFragmentKt, cb: Function0<*>, function0: (Any?) -> Any?) {
            // The holder is filled only when a location permission is missing and the explanation
            // dialog is shown; otherwise its element stays null for the result handler.
            val pd = Ref.ObjectRef<Dialog>()
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                val dialog: Dialog = PermissionApplyInformDialog(
                    fragment.requireContext(),
                    "应用权限使用说明",
                    ConfigUtils.locationPermissionMessage
                )
                pd.element = dialog
                dialog.show()
            }
            // The callback is installed before launch so it is in place when the permission result
            // comes back.
            fragment.pmsCallBack = PermissionResultHandler(pd, function0, 1, cb)::invoke
            // The request is launched even when both permissions are already granted.
            fragment.pmsLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), null
            )
        }

        fun clearCookies() {
            val instance = CookieManager.getInstance()
            instance.setAcceptCookie(true) // 允许接受 cookies
            //这两行代码用于移除目前所设置的cookie和session，并立刻执行。
            // 删除于该应用程序有关的所有cookie
            instance.removeSessionCookie()
            instance.removeAllCookie()
        }

        fun isInternalUrl(url: String?): Boolean {
            val normalized = url?.trim()?.lowercase() ?: return false
            return ParseUrl.isXhmmScheme(normalized) ||
                normalized.startsWith("file://") ||
                normalized.startsWith("javascript:") ||
                normalized.startsWith("about:")
        }

        fun isPrivateAddress(host: String): Boolean {
            return try {
                val addr = host.removePrefix("[").removeSuffix("]")
                when {
                    host.startsWith("127.") -> true
                    host == "0.0.0.0" -> true
                    host.startsWith("10.") -> true
                    host.startsWith("192.168.") -> true
                    host.startsWith("172.") -> {
                        // A missing or non-numeric second part becomes 0, which is outside 16..31.
                        val second = host.split(".").getOrNull(1)?.toIntOrNull() ?: 0
                        second in 16..31
                    }
                    addr == "::1" -> true
                    addr.contains(":") && (addr.startsWith("fe8") || addr.startsWith("fe9") ||
                        addr.startsWith("fea") || addr.startsWith("feb")) -> true
                    addr.contains(":") && (addr.startsWith("fc") || addr.startsWith("fd")) -> true
                    else -> false
                }
            } catch (e: Exception) {
                // Any failure counts as private, so getBlockReason refuses the host.
                true
            }
        }

        /**
         * URLs that ParseUrl.isXhmmScheme accepts and bundled assets are trusted outright;
         * otherwise the host must equal a configured domain or end with "." plus that domain.
         * Example: with example.com listed, m.example.com is trusted and badexample.com is not.
         */
        fun isTrustedUrl(url: String?): Boolean {
            if (url.isNullOrEmpty()) {
                return false
            }
            if (ParseUrl.isXhmmScheme(url) || url.startsWith("file:///android_asset/")) {
                return true
            }

            return try {
                val host = Uri.parse(url).host?.lowercase()?.trim() ?: return false
                ConfigUtils.getTrustedWebViewHosts().any { trusted ->
                    val normalizedTrusted = extractRootDomain(trusted)
                    normalizedTrusted != null && (host == normalizedTrusted || host.endsWith(".$normalizedTrusted"))
                }
            } catch (e: Exception) {
                false
            }
        }

        /**
         * Resolves the flag in order: isWebViewBlockUntrustedMainFrameEnabled if set, else
         * isWebViewStrictSecurityModeEnabled if set, else the ConfigUtils default; the first key
         * present wins even when its value is false.
         */
        fun isStrictModeEnabled(): Boolean {
            return AppConfigHas.hasAppConfig("isWebViewBlockUntrustedMainFrameEnabled")
                .let { configured ->
                    if (configured) AppConfigBoolean.getAppConfigBoolean("isWebViewBlockUntrustedMainFrameEnabled") else {
                        if (AppConfigHas.hasAppConfig("isWebViewStrictSecurityModeEnabled")) {
                            AppConfigBoolean.getAppConfigBoolean("isWebViewStrictSecurityModeEnabled")
                        } else {
                            ConfigUtils.isWebViewBlockUntrustedMainFrameEnabled()
                        }
                    }
                }
        }

        /**
         * Same lookup order, with isWebViewSecurityEnabled first; when the result is off,
         * getBlockReason allows everything and the strict check in blockUnsafeUrl never runs.
         */
        fun isStandardSecurityModeEnabled(): Boolean {
            return AppConfigHas.hasAppConfig("isWebViewSecurityEnabled")
                .let { configured ->
                    if (configured) AppConfigBoolean.getAppConfigBoolean("isWebViewSecurityEnabled") else {
                        if (AppConfigHas.hasAppConfig("isWebViewStandardSecurityModeEnabled")) {
                            AppConfigBoolean.getAppConfigBoolean("isWebViewStandardSecurityModeEnabled")
                        } else {
                            ConfigUtils.isWebViewSecurityEnabled()
                        }
                    }
                }
        }

        fun extractRootDomain(url: String?): String? {
            val normalized = url?.trim()?.lowercase() ?: return null
            if (normalized.isEmpty()) {
                return null
            }
            val authority = normalized.indexOf("://")
                .let { idx ->
                    if (idx >= 0) normalized.substring(idx + 3) else normalized
                }
                .substringBefore("/")
                .substringBefore("?")
                .substringBefore("#")
                .substringBefore(":")
                .trim('.')
            return authority.ifEmpty { null }
        }

        /**
         * Title, message and code are inserted into the HTML as they are.
         */
        fun buildErrorPage(title: String, message: String, code: String): String {
            return """
                <!DOCTYPE html>
                <html>
                <head>
                    <meta name="viewport" content="width=device-width, initial-scale=1.0">
                    <style>
                        body { margin: 0; padding: 32px 24px; color: #222; font-family: sans-serif; background: #fff; }
                        h1 { margin: 0 0 12px; font-size: 20px; font-weight: 600; }
                        p { margin: 0 0 16px; font-size: 15px; line-height: 1.6; color: #666; }
                        .code { font-size: 13px; color: #999; }
                    </style>
                </head>
                <body>
                    <h1>$title</h1>
                    <p>$message</p>
                    <div class="code">错误码：$code</div>
                </body>
                </html>
            """.trimIndent()
        }

        @JvmField
        val ipv4Pattern =
            Regex("^((25[0-5]|2[0-4]\\d|[01]?\\d\\d?)\\.){3}(25[0-5]|2[0-4]\\d|[01]?\\d\\d?)$")

        /**
         * On Android 10 and later it inserts a MediaStore image or video row under relativePath,
         * which can return null if the insert fails. Earlier versions get a FileProvider Uri for a
         * file in a WebViewFilePicker folder and ignore mimeType and relativePath.
         */
        fun createMediaUri(
            context: Context,
            fileName: String?,
            mimeType: String?,
            relativePath: String?,
            isImage: Boolean
        ): Uri? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
                val externalUri: Uri = if (isImage) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                }
                return context.contentResolver.insert(externalUri, values)
            } else {
                val pathName =
                    Environment.getExternalStorageDirectory().toString() + File.separator + "WebViewFilePicker" + File.separator
                val path = File(pathName)
                if (!path.exists()) {
                    path.mkdirs()
                }
                val imgFile: File = File(path, fileName)
                return FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + "WebViewFilePickerProvider",
                    imgFile
                )
            }
        }

        /**
         * The result hook is set on the fragment before launch, so the picker's result reaches
         * deliverFileChooserResult.
         */
        fun openFileChooser(fragment: BaseFragmentKt, acceptTypes: Array<String>? = null, isMultiple: Boolean = false) {
            // 启动文件选择 Activity
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiple)
            // 设置 MIME 类型
            intent.type = "*/*"
            if (!acceptTypes.isNullOrEmpty()) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
            }
            // A cancelled or empty result delivers null. A multi-select result uses every clipData
            // item, and a single pick falls back to data.data as a one-element array.
            fragment.takePictureBack = { result ->
                val data = result.data
                deliverFileChooserResult(if (result.resultCode != Activity.RESULT_OK || data == null) null
                    else data.clipData?.let { c -> Array(c.itemCount) { c.getItemAt(it).uri } } ?: data.data?.let { arrayOf(it) })
            }
            fragment.takePictureLauncher.launch(intent, null)
        }

        /**
         * With no pending callback this does nothing; otherwise the callback is answered once and
         * then cleared.
         */
        fun deliverFileChooserResult(uris: Array<Uri>?) {
            filePathCallback?.onReceiveValue(uris)
            filePathCallback = null
        }

        fun onFileChooserResult(uris: Array<Uri>?) = deliverFileChooserResult(uris)
    }
}
