/*
 * Web view that resolves micro-app addresses to local files before loading them and admits file
 * URLs inside the micro-app folder. loadUrl hands micro-app addresses to
 * MicroAppManager.getLocalPath, and its state callbacks drive applyStatus. A loading overlay is
 * added on DownloadStart. On Ready the parent class loads the resolved URL and the overlay is
 * removed.
 */
package com.dravator.basic.core.widget.web.microapp

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.dravator.basic.common.widget.empty.XYProgressCallback
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.web.miniprogram.X5MiniProgramWebView
import java.io.File

open class X5MicroAppWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : X5MiniProgramWebView(context, attrs, defStyle) {

    private var loadingView: View? = null

    override fun loadUrl(url: String) {
        if (MicroAppUtil.isMicroAppUrl(url)) {
            MicroAppManager.getLocalPath(context, url, System.currentTimeMillis()) { status -> applyStatus(url, status) }
        } else {
            super.loadUrl(url)
        }
    }

    // file:// 地址位于微应用目录内时直接放行，其余交给父类判断；非 file:// 地址不放行
    final override fun isFileUrlAllowed(url: String?): Boolean {
        if (url.isNullOrEmpty() || !url.startsWith("file://")) {
            return false
        }
        try {
            val path = Uri.parse(url).path ?: return false
            // Both sides are canonicalised before the prefix check, so dot-dot segments or
            // symbolic links cannot reach outside the folder.
            val rootPath = context.filesDir?.canonicalPath
            if (rootPath != null) {
                val microAppRoot = "$rootPath/mapps"
                val canonicalPath = File(path).canonicalPath
                // The trailing slash stops a sibling folder such as mappsX from matching the root
                // prefix.
                if (canonicalPath.startsWith("$microAppRoot/") || canonicalPath == microAppRoot) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Parse or canonicalisation failures land here, so the parent's rules decide rather than
        // access being granted.
        return super.isFileUrlAllowed(url)
    }

    private fun applyStatus(appCode: String, state: MicroAppState) {
        when (state) {
            is MicroAppState.DownloadStart -> {
                // The overlay is built once and reused, and the parent check stops it from being
                // added twice when DownloadStart arrives again.
                if (loadingView == null) {
                    loadingView = XYProgressCallback().obtainView(context)?.apply {
                        findViewById<View>(R.id.tvEmptyLoading)?.visibility = View.GONE
                    }
                }
                if (loadingView?.parent == null) {
                    addView(loadingView, ViewGroup.LayoutParams(-1, -1))
                }
            }
            is MicroAppState.DownloadProgress -> {
            }
            is MicroAppState.Ready -> {
                // Calling the parent's loadUrl avoids re-entering the micro-app branch; when no
                // URL was resolved, the original address is passed on.
                super@X5MicroAppWebView.loadUrl(state.url ?: appCode)
                loadingView?.let { removeViewInLayout(it) }
            }
        }
    }
}
