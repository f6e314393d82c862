package net.dravator.miniprogram.core

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.tencent.smtt.sdk.WebView
import java.util.concurrent.CountDownLatch
import net.dravator.miniprogram.AppCodeParser
import net.dravator.miniprogram.DownloadStartState
import net.dravator.miniprogram.ErrorResult
import net.dravator.miniprogram.MiniAppLauncher
import net.dravator.miniprogram.MiniProgramCallback
import net.dravator.miniprogram.ProgressState

/** The mini program page: a mini program url opens through MiniAppLauncher, whose steps this view follows. */
open class MiniProgramWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** The first mini program url given, kept while its package resolves. */
    var miniProgramUrl: String? = null

    /** The resolved page, loaded at once or when [loadLatch] is released. */
    var pendingUrl: String? = null

    var loadLatch: CountDownLatch? = null

    /** Shows the package download, when the page has a bar for it. */
    var progressBar: ProgressBar? = null

    override fun loadUrl(url: String) {
        if (AppCodeParser.isAppUrl(url)) {
            if (miniProgramUrl.isNullOrEmpty()) {
                miniProgramUrl = url
            }
            MiniAppLauncher.openMiniProgram(context, url) { onStateChanged(this, it) }
        } else {
            super.loadUrl(url)
        }
    }

    private fun superLoadUrl(url: String?) {
        super.loadUrl(url)
    }

    companion object {
        @JvmStatic
        fun onStateChanged(view: MiniProgramWebView, state: MiniProgramCallback) {
            when (state) {
                is DownloadStartState, is ProgressState -> updateProgress(view, state)
                is ErrorResult -> {
                    view.pendingUrl = state.url
                    view.progressBar?.visibility = View.GONE
                    view.loadLatch?.countDown() ?: view.superLoadUrl(state.url)
                }
            }
        }

        @JvmStatic
        fun updateProgress(view: MiniProgramWebView, state: MiniProgramCallback) {
            val bar = view.progressBar ?: return
            bar.visibility = View.VISIBLE
            bar.progress = if (state is ProgressState) state.progress.toInt() else 0
        }

        @JvmStatic
        fun loadPendingUrl(view: MiniProgramWebView) {
            view.superLoadUrl(view.pendingUrl)
        }

        /** A dialog shown over the page releases its hold on the page load when it closes. */
        @JvmStatic
        fun onDialogDismissed(view: MiniProgramWebView, dialog: DialogInterface) {
            view.loadLatch?.countDown()
        }

        /** Off the main thread: waits for the page and its dialog, then loads the page on the main thread. */
        @JvmStatic
        fun awaitLatchAndPost(latch: CountDownLatch, view: MiniProgramWebView) {
            latch.await()
            view.loadLatch = null
            view.post { loadPendingUrl(view) }
        }
    }
}
