/*
 * Catch-all handler that accepts any non-empty URL that isWebUrl rejects, including native schemes
 * that earlier handlers declined. handle parses the URL with Intent.parseUri in URI_INTENT_SCHEME
 * mode and clears component and selector. It then tries, in order, the parsed intent, the fallback
 * URL and the market page of the intent's package, stopping at the first launch that succeeds.
 */
package com.dravator.basic.core.scheme

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dravator.basic.common.utils.Logger
import java.net.URISyntaxException

/**
 * 默认 Intent 处理器
 * 处理所有无法被其他处理器处理的 URL,
 * 包括其他自定义 scheme 和未知 scheme.(目前采用暴力构造Intent 方式)
 */
class DefaultIntentSchemeHandler : BaseSchemeHandler() {

    /**
     * Empty because canHandle is overridden and never consults this list.
     */
    override fun schemes(): List<String> = emptyList()

    override fun canHandle(scheme: String, url: String): Boolean {
        if (url.isNullOrEmpty()) return false
        // 不处理纯 URL（http/https 等）
        if (SchemeDispatcher.isWebUrl(url)) return false
        return true
    }

    override fun handle(
        context: Context,
        url: String,
        fallbackUrl: String?
    ): Boolean {
        var intent: Intent? = null
        try {
            intent = Intent.parseUri(
                url,
                Intent.URI_INTENT_SCHEME
            ).apply {
                // Clearing component and selector leaves resolution to action, data, categories
                // and package, and BROWSABLE limits it to activities declaring that category.
                component = null
                selector = null
                addCategory(Intent.CATEGORY_BROWSABLE)
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        } catch (e: URISyntaxException) {
            Logger.error("DefaultIntentScheme", "createIntent URISyntaxException for url: $url", e)
        } catch (e: Throwable) {
            Logger.error("DefaultIntentScheme", "createIntent Exception for url: $url", e)
        }
        // 1. 尝试打开解析出来的 Intent（适用于自定义scheme场景）
        if (intent != null && safeStartActivity(context, intent)) {
            return true
        }

        // 2. 尝试 fallback URL（适用于自定义scheme场景）
        if (openFallbackUrl(context, fallbackUrl)) {
            return true
        }

        // 3. 尝试打开 Intent 中指定的 package 的应用商店（适用于自定义scheme场景）
        val pkg = intent?.`package`
        if (!pkg.isNullOrEmpty() && openMarket(context, pkg)) {
            return true
        }

        return false
    }

}
