/*
 * Opens tel links in the dialer with ACTION_DIAL after passing the URL through ensureSchemePrefix
 * with "tel". When no activity starts, it tries the fallback URL, then shows a toast and returns
 * false.
 */
package com.dravator.basic.core.scheme

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravator.basic.common.utils.HToast

/**
 * 拨号协议处理器，处理 `tel:` 协议。
 */
class TelSchemeHandler : BaseSchemeHandler() {

    override fun schemes(): List<String> = listOf("tel")

    override fun handle(context: Context, url: String, fallbackUrl: String?): Boolean {
        val normalized = ensureSchemePrefix(url, "tel")
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse(normalized))
        if (safeStartActivity(context, intent)) {
            return true
        }
        if (openFallbackUrl(context, fallbackUrl)) {
            return true
        }
        HToast.showFormat("未找到可用的拨号应用")
        return false
    }
}
