package com.dravator.basic.core.scheme

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravator.basic.common.utils.Logger
import java.net.URLDecoder

/**
 * Scheme 处理器基类
 */
abstract class BaseSchemeHandler : ISchemeHandler {
    companion object {

        /**
         * 规范化 scheme URL（兼容带 "//" 的写法）
         * 如 "mailto://user@mail.example" → "mailto:user@mail.example"
         */
        fun normalizeScheme(url: String, scheme: String): String {
            val trimmed = url.trim()
            val withoutColon = "$scheme://"
            return if (trimmed.startsWith(withoutColon, ignoreCase = true)) {
                "$scheme:${trimmed.substring(withoutColon.length)}"
            } else {
                // Input already in "scheme:" form, or with another scheme, only loses surrounding
                // whitespace.
                trimmed
            }
        }

        /** The url with its scheme written as "scheme:"; a bare value gets the prefix. */
        fun ensureSchemePrefix(url: String, scheme: String): String {
            val normalized = normalizeScheme(url, scheme)
            return if (normalized.startsWith("$scheme:", true)) normalized else "$scheme:$normalized"
        }

        /**
         * 解析 URL 中的 query 参数
         */
        fun parseQueryParams(url: String): LinkedHashMap<String, String> {
            val params = LinkedHashMap<String, String>()
            val queryStart = url.indexOf('?')
            // No '?' or a '?' as the last character yields an empty map.
            if (queryStart < 0 || queryStart >= url.length - 1) return params
            val query = url.substring(queryStart + 1)
            query.split("&").forEach { param ->
                val eqIndex = param.indexOf('=')
                // Only a positive index counts as key=value; "=x" falls to the next branch and
                // becomes key "=x" with an empty value, and empty segments from "&&" are skipped.
                if (eqIndex > 0) {
                    val key = try {
                        // URLDecoder turns '+' into a space and throws on a malformed % escape;
                        // the catch keeps the raw text then. Example: "subject=Hi+there" gives "Hi
                        // there".
                        URLDecoder.decode(param.substring(0, eqIndex), "UTF-8")
                    } catch (_: Exception) {
                        param.substring(0, eqIndex)
                    }
                    val value = try {
                        URLDecoder.decode(param.substring(eqIndex + 1), "UTF-8")
                    } catch (_: Exception) {
                        param.substring(eqIndex + 1)
                    }
                    // A repeated key keeps the last value but stays at its first position, since
                    // reinserting into a LinkedHashMap does not move the entry.
                    params[key] = value
                } else if (param.isNotEmpty()) {
                    val key = try {
                        URLDecoder.decode(param, "UTF-8")
                    } catch (_: Exception) {
                        param
                    }
                    params[key] = ""
                }
            }
            return params
        }

        /**
         * 打开应用商店
         */
        fun openMarket(context: Context, packageName: String): Boolean {
            if (packageName.isEmpty()) return false
            return try {
                safeStartActivity(
                    context,
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                )
            } catch (e: Throwable) {
                Logger.error("BaseSchemeHandler", "openMarket error for package: $packageName", e)
                false
            }
        }

        /**
         * 打开浏览器（fallback 降级）
         */
        fun openFallbackUrl(context: Context, fallbackUrl: String?): Boolean {
            if (fallbackUrl.isNullOrEmpty()) return false
            return try {
                safeStartActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
            } catch (e: Throwable) {
                Logger.error("BaseSchemeHandler", "openFallbackUrl error: $fallbackUrl", e)
                false
            }
        }

        /**
         * 安全地启动 Activity，异常时返回 false
         */
        fun safeStartActivity(context: Context, intent: Intent): Boolean {
            return try {
                // Mutates the caller's intent; a non-Activity context needs NEW_TASK to start an
                // activity.
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // An unresolvable intent returns false without calling startActivity; the catches
                // below handle failures that still occur at launch.
                if (intent.resolveActivity(context.packageManager) == null) {
                    Logger.warn("BaseSchemeHandler", "No activity found to handle intent: $intent")
                    false
                } else {
                    context.startActivity(intent)
                    true
                }
            } catch (e: ActivityNotFoundException) {
                Logger.error("BaseSchemeHandler", "safeStartActivity ActivityNotFoundException", e)
                false
            } catch (e: SecurityException) {
                Logger.error("BaseSchemeHandler", "safeStartActivity SecurityException", e)
                false
            } catch (e: Throwable) {
                Logger.error("BaseSchemeHandler", "safeStartActivity Exception", e)
                false
            }
        }
    }

    /**
     * Empty scheme or url is rejected; the match is exact and case-sensitive, so entries in
     * schemes() must be lowercase to meet extractScheme's output.
     */
    override fun canHandle(scheme: String, url: String): Boolean {
        if (url.isNullOrEmpty() || scheme.isNullOrEmpty()) return false
        val supportedSchemes = schemes()
        return supportedSchemes.any { it == scheme }
    }
}
