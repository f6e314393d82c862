/*
 * Central router: a lazily created singleton holds the handlers in registration order. dispatch
 * extracts the lowercased scheme and calls handle on each handler whose canHandle accepts it; the
 * first true result ends the walk. The companion also exposes the URL classifiers that
 * DefaultIntentSchemeHandler uses to turn down web URLs.
 */
package com.dravator.basic.core.scheme

import android.content.Context
import com.dravator.basic.common.utils.Logger
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.regex.Pattern

/**
 * Scheme 路由调度中心
 */
class SchemeDispatcher {

    companion object {

        /**
         * Synchronized lazy creation, so init registers the handlers once, on first dispatch.
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SchemeDispatcher()
        }


        /**
         * matches() requires the entire lowercased URL to fit the pattern, so the scheme must be
         * at the start.
         */
        private val urlPattern = Pattern.compile(
            "(?i)(?:(?:http|https|ftp|file)://|(?:inline|data|about|javascript):).*",
        )

        /**
         * 判断是否为系统原生 scheme（电话、短信、彩信、邮件）
         */
        fun isNativeScheme(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            // extractScheme already lowercases; "SMSTO:x" yields "smsto", which returns true.
            return when (extractScheme(url).lowercase(Locale.US)) {
                "tel",
                "sms",
                "smsto",
                "mms",
                "mmsto",
                "mailto",
                -> true

                else -> false
            }
        }


        fun isWebUrl(url: String?): Boolean {
            // Native schemes are excluded first, so "mailto:..." is never classed as a web URL.
            if (url.isNullOrEmpty() || isNativeScheme(url)) return false
            val matcher = urlPattern.matcher(url.lowercase(Locale.US))
            return matcher.matches()
        }

        fun dispatch(context: Context, url: String?, fallbackUrl: String?): Boolean {
            val dispatcher = lazyInstance
            if (url.isNullOrEmpty()) {
                return false
            }
            val scheme = extractScheme(url)
            for (handler in dispatcher.handlers) {
                if (handler.canHandle(scheme, url)) {
                    Logger.debug("SchemeDispatcher", "Handling url with ${handler::class.java.simpleName}: $url")
                    // A false result does not stop the loop; for example a failed Alipay launch
                    // still reaches DefaultIntentSchemeHandler.
                    if (handler.handle(context, url, fallbackUrl)) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * 提取 URL 中的 scheme（冒号前的部分）
         */
        fun extractScheme(url: String?): String {
            if (url.isNullOrEmpty()) return ""
            val trimmed = url.trim()
            val colonIndex = trimmed.indexOf(':')
            // A leading colon or no colon gives "": ":abc" and "abc" both yield an empty scheme,
            // which BaseSchemeHandler.canHandle rejects.
            return if (colonIndex > 0) {
                trimmed.substring(0, colonIndex).lowercase(Locale.US)
            } else {
                ""
            }
        }
    }
    /**
     * Iteration in dispatch works on a snapshot of this CopyOnWriteArrayList, so a concurrent
     * change cannot break a walk in progress.
     */
    private val handlers = CopyOnWriteArrayList<ISchemeHandler>()

    /**
     * Order decides priority; DefaultIntentSchemeHandler is last because it accepts any non-empty,
     * non-web URL.
     */
    init {
        handlers.add(TelSchemeHandler())
        handlers.add(SmsSchemeHandler())
        handlers.add(MailtoSchemeHandler())
        handlers.add(AlipaySchemeHandler())
        handlers.add(WeChatSchemeHandler())
        handlers.add(DefaultIntentSchemeHandler())

    }

}
