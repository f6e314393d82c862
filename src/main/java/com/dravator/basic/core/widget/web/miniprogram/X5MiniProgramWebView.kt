/*
 * Extends the advanced web view so that mini program URLs are resolved to local pages before
 * loading, while other URLs load normally. Resolution results arrive as MiniProgramState values in
 * handleState, which shows an introduction dialog on first open, manages a loading view during
 * downloads and finally loads the ready URL. When the introduction dialog is shown, a two-count
 * latch is set, and the ready state then only stores its URL in pendingUrl and counts the latch
 * down instead of loading. reloadPendingUrl loads that stored address. File URLs are also allowed
 * when they point inside the app's xhmpapps folder.
 */
package com.dravator.basic.core.widget.web.miniprogram

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dravator.basic.core.widget.web.X5AdvancedWebView
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 *  小程序webview
 */
open class X5MiniProgramWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : X5AdvancedWebView(context, attrs, defStyleAttr) {

    /**
     * Created on the first DownloadStart and removed from the layout when the page is ready.
     */
    @JvmField
    var loadingView: MiniProgramLoadingView2? = null

    /**
     * 原始链接
     */
    var miniProgramUrl: String? = null

    /**
     *  等待加载的url
     */
    private var pendingUrl: String? = null

    /**
     *  简介dialog
     */
    private var infoDialog: MiniProgramInfoDialog? = null

    /**
     *  同步计数器
     */
    var loadLatch: CountDownLatch? = null

    /**
     *  页面开始加载回调
     */
    private var pageStartListener: Function1<AppBean, Unit>? = null

    override fun loadUrl(url: String) {
        if (MiniProgramUtil.isMicroAppUrl(url)) {
            // Only the first mini program URL is kept; later ones do not replace it.
            if (miniProgramUrl.isNullOrEmpty()) {
                miniProgramUrl = url
            }
            MiniProgramManager.getLocalPath(context, url, MiniProgramCallback(4, this))
        } else {
            super.loadUrl(url)
        }
    }

    /**
     * Bypasses the override, so a resolved address is loaded directly instead of being resolved
     * again.
     */
    private fun superLoadUrl(url: String?) {
        super.loadUrl(url)
    }

    override fun isAllowedFileUrl(url: String?): Boolean {
        // Anything not using the file scheme is rejected without consulting the parent rule.
        if (url.isNullOrEmpty() || !url.startsWith("file://")) {
            return false
        }
        try {
            val uri = Uri.parse(url)
            val path = uri.path ?: return false
            val filesPath = context.filesDir?.canonicalPath
            if (filesPath != null) {
                val baseDir = filesPath + "/xhmpapps"
                // The canonical form resolves "..", so a path climbing out of the folder does not
                // match. With files dir /data/user/0/pkg/files, .../files/xhmpapps/a/index.html
                // passes, but .../files/xhmpappsX/index.html does not.
                val targetPath = File(path).canonicalPath
                if (targetPath.startsWith("$baseDir/") || targetPath == baseDir) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Parse or path errors fall through to the parent rule.
            e.printStackTrace()
        }
        return super.isAllowedFileUrl(url)
    }

    fun setMiniProgramPageStartListener(callback: Function1<AppBean, Unit>) {
        pageStartListener = callback
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         *  处理状态
         */
        @JvmStatic
        fun handleState(view: X5MiniProgramWebView, state: MiniProgramState) {
            when (state) {
                is MiniProgramState.BeanLoaded -> {
                    (view.context as? FragmentActivity)?.let { activity ->
                        if (!activity.isFinishing && !activity.isDestroyed
                            && !activity.supportFragmentManager.isDestroyed
                            && !activity.supportFragmentManager.isStateSaved()
                        ) {
                            // The dialog is attempted only while the activity is alive and its
                            // fragment manager can still commit; the page start listener is
                            // notified either way.
                            showInfoWindow(view, state.appBean, activity)
                        }
                    }
                    view.pageStartListener?.invoke(state.appBean)
                }

                is MiniProgramState.DownloadStart -> {
                    // The loading view is created once per web view and re-attached only after it
                    // has been detached.
                    if (view.loadingView == null) {
                        view.loadingView = MiniProgramLoadingView2(view.context, state.appBean)
                    }
                    if (view.loadingView?.parent == null) {
                        view.addView(
                            view.loadingView, ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }

                is MiniProgramState.DownloadProgress -> {
                    // Progress is posted to the loading view's message queue; without a loading
                    // view it is dropped.
                    view.loadingView?.post(app.dispatch2.ActionRunnable(29, view, state))
                }

                is MiniProgramState.Ready -> {
                    // The URL is kept so that reloadPendingUrl can load it later.
                    view.pendingUrl = state.url
                    // While a latch is set, the ready state only counts it down; without a latch,
                    // the page loads immediately.
                    view.loadLatch?.countDown() ?: view.superLoadUrl(state.url)
                    if (view.loadingView != null) {
                        // Removed without requesting a new layout pass.
                        view.removeViewInLayout(view.loadingView)
                    }
                }
            }
        }

        /**
         *  首次打开时显示简介弹窗
         */
        private fun showInfoWindow(view: X5MiniProgramWebView, appBean: AppBean, activity: FragmentActivity) {
            if (activity.isFinishing || activity.isDestroyed
                || activity.supportFragmentManager.isDestroyed
                || activity.supportFragmentManager.isStateSaved()
            ) {
                return
            }
            // Shown only for a non-empty introduction that has not yet been marked as seen for
            // this code.
            if (!appBean.introduction.isNullOrEmpty() &&
                !MiniProgramUtil.getStorage().mmkv().getBoolean(MiniProgramUtil.getIntroPath(appBean.code), false)
            ) {
                // The latch has two counts: the Ready state takes one, and the catch below takes
                // one if showing the dialog fails.
                val latch = CountDownLatch(2)
                view.loadLatch = latch
                Thread(ActionRunnable(0, latch, view)).start()
                try {
                    val dialog = MiniProgramInfoDialog()
                    val bundle = Bundle()
                    bundle.putString("INFO_DESCRIPTION", appBean.introduction)
                    dialog.arguments = bundle
                    dialog.dismissListener = InfoDialogConfirmListener(view)
                    dialog.show(activity.supportFragmentManager, null)
                    view.infoDialog = dialog
                    // The seen flag is written only after show returns, so a failure leaves the
                    // dialog eligible next time.
                    MiniProgramUtil.getStorage().mmkv().putBoolean(MiniProgramUtil.getIntroPath(appBean.code), true)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    // Releases one count so that a failed dialog does not hold the latch.
                    view.loadLatch?.countDown()
                }
            }
        }

        /**
         *  加载url
         */
        @JvmStatic
        fun reloadPendingUrl(view: X5MiniProgramWebView) {
            // Loads whatever URL the last Ready state stored, and passes null if no Ready state
            // has arrived yet.
            view.superLoadUrl(view.pendingUrl)
        }

    }

}
