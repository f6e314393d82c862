/*
 * Handles sms, smsto, mms and mmsto links by starting an ACTION_SENDTO intent for the link. A body
 * or sms_body query value is copied into the intent extras. If no activity starts, the fallback
 * URL is tried, and a toast is shown when that also fails.
 */
package com.dravator.basic.core.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravator.basic.common.utils.HToast
import java.util.Locale

/**
 * 短信 / MMS 协议处理器。
 *
 * 支持以下入口：
 * - `sms:`、`smsto:`、`mms:`、`mmsto:`；
 * - 携带 `body` 或 `sms_body` 参数时自动填充正文。
 */
class SmsSchemeHandler : BaseSchemeHandler() {

    override fun schemes(): List<String> = listOf("sms", "smsto", "mms", "mmsto")

    override fun handle(context: Context, url: String, fallbackUrl: String?): Boolean {
        val scheme = extractScheme(url)
        val normalized = if (scheme.isNotEmpty()) ensureSchemePrefix(url, scheme) else url
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(normalized))
        // Query parameters come from the raw url, not the normalized one. When both keys are
        // present, body wins over sms_body.
        val params = parseQueryParams(url)
        val body = params["body"] ?: params["sms_body"]
        if (!body.isNullOrEmpty()) {
            // The text goes under both the sms_body key and EXTRA_TEXT.
            intent.putExtra("sms_body", body)
            intent.putExtra(Intent.EXTRA_TEXT, body)
        }
        if (safeStartActivity(context, intent)) {
            return true
        }
        if (openFallbackUrl(context, fallbackUrl)) {
            return true
        }
        HToast.showFormat("未找到可用的短信应用")
        return false
    }

    /**
     * 取出 url 中冒号前的协议名（小写），没有时返回空串。
     */
    fun extractScheme(url: String): String {
        if (url.isEmpty()) {
            return ""
        }
        val trimmed = url.trim()
        val index = trimmed.indexOf(':')
        // Requiring index > 0 makes ":123" return "". For example, " SMSTO:123 " trims and
        // lowercases to "smsto".
        return if (index > 0) trimmed.substring(0, index).lowercase(Locale.US) else ""
    }
}
