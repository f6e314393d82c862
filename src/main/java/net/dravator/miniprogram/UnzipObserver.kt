package net.dravator.miniprogram

import android.content.Context
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import net.dravator.miniprogram.beans.MPAppBean

/** Ends a package download: the waiting openers get the installed entry page, or null when unzipping failed. */
class UnzipObserver(
    private val bean: MPAppBean,
    private val context: Context,
    private val appId: String,
    private val entryName: String
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(status: Any) {
        val dir = if (bean.isPreview) AppCodeParser.previewDir(context, appId) else AppCodeParser.installDir(context, appId)
        CallbackRegistry.clear(appId, "file://$dir/$entryName")
    }

    override fun onError(e: Throwable) {
        CallbackRegistry.clear(appId, null)
    }

    override fun onComplete() {}
}
