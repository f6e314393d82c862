/*
 * Opens a mail composer with ACTION_SENDTO on the normalized mailto URI and copies the subject,
 * body, cc and bcc query parameters into the standard Intent extras. If no app resolves, it tries
 * the fallback URL, then shows a toast and returns false.
 */
package com.dravator.basic.core.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravator.basic.common.utils.HToast

/**
 * mailto: 邮箱的 Scheme 处理器
 * mailto:user@mail.example?subject=主题&body=正文
 */
class MailtoSchemeHandler : BaseSchemeHandler() {

    override fun schemes(): List<String> = listOf("mailto")

    override fun handle(
        context: Context,
        url: String,
        fallbackUrl: String?
    ): Boolean {
        val normalizedUrl = normalizeScheme(url, "mailto")
        val uri = Uri.parse(normalizedUrl)
        // The query string stays inside the data URI as well as being copied into the extras
        // below.
        val intent = Intent(Intent.ACTION_SENDTO, uri)

        // 解析 query 参数来填充邮件内容
        val params = parseQueryParams(url)
        params["subject"]?.let {
            if (it.isNotEmpty()) intent.putExtra(Intent.EXTRA_SUBJECT, it)
        }
        params["body"]?.let {
            if (it.isNotEmpty()) intent.putExtra(Intent.EXTRA_TEXT, it)
        }
        params["cc"]?.let {
            // Split on commas without trimming: "a@x,b@y" gives two addresses, while "a@x, b@y"
            // keeps the leading space on the second.
            if (it.isNotEmpty()) intent.putExtra(
                Intent.EXTRA_CC,
                it.split(",").toTypedArray()
            )
        }
        params["bcc"]?.let {
            if (it.isNotEmpty()) intent.putExtra(
                Intent.EXTRA_BCC,
                it.split(",").toTypedArray()
            )
        }

        // False is returned only after both the mail app and the fallback fail.
        return if (safeStartActivity(context, intent)) {
            true
        } else {
            if (openFallbackUrl(context, fallbackUrl)) {
                true
            } else {
                HToast.showFormat("未找到可用的邮件应用")
                false
            }
        }
    }
}
