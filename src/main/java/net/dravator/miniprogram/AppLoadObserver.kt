/*
 * Turns the server's answer about a preview version into states for the opener. A missing bean or
 * a failed request reports ErrorResult with the original url. A bean is marked as a preview and
 * announced, then handed to MiniAppLauncher.registerCallbacks with "index.html" and three
 * callbacks. Those callbacks report bean readiness, download progress, and the page to load.
 */
package net.dravator.miniprogram

import android.content.Context
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import net.dravator.miniprogram.beans.MPResponse

/** Opens the preview version the server answered: its package is downloaded, then its entry page loads. */
class AppLoadObserver(
    private val context: Context,
    private val url: String,
    private val stateCallback: (MiniProgramCallback) -> Unit
) : Observer<MPResponse> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(response: MPResponse) {
        val bean = response.data
        if (bean == null) {
            stateCallback(ErrorResult(url))
            return
        }
        // The preview flag is set before BeanLoadedState goes out, so receivers of that state
        // already see it.
        bean.isPreview = true
        stateCallback(BeanLoadedState(bean))
        MiniAppLauncher.registerCallbacks(
            context, bean, "index.html",
            { MiniAppLauncher.notifyBeanReady(stateCallback, bean, it) },
            { notifyProgress(stateCallback, it) },
            { notifyResult(stateCallback, it ?: url) }
        )
    }

    override fun onError(e: Throwable) {
        stateCallback(ErrorResult(url))
    }

    override fun onComplete() {}

    companion object {
        fun notifyProgress(callback: (MiniProgramCallback) -> Unit, progress: Double) = callback(ProgressState(progress))

        /**
         * A null path becomes "", for example when a caller passes null directly.
         */
        fun notifyResult(callback: (MiniProgramCallback) -> Unit, path: String?) = callback(ErrorResult(path ?: ""))
    }
}
