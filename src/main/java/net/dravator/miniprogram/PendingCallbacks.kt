package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPAppBean

/** What one opener waits for while a package downloads: the bean, the progress, the entry path (null on failure). */
class PendingCallbacks(
    private val beanCallback: (MPAppBean) -> Unit,
    private val progressCallback: (Double) -> Unit,
    private val resultCallback: (String?) -> Unit
) {
    fun onBeanReady(bean: MPAppBean) = beanCallback(bean)

    fun onProgress(progress: Double) = progressCallback(progress)

    fun onResult(path: String?) = resultCallback(path)
}
