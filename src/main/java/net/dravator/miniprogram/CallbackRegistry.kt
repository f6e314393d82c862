package net.dravator.miniprogram

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The openers waiting on each app code's package download. */
object CallbackRegistry {
    val callbacks: ConcurrentHashMap<String, MutableList<PendingCallbacks>> = ConcurrentHashMap()

    fun register(appCode: String, callback: PendingCallbacks) {
        callbacks.getOrPut(appCode) { CopyOnWriteArrayList() }.add(callback)
    }

    /** Ends the download: every waiting opener gets the entry path, or null when it failed. */
    fun clear(appCode: String, path: String?) {
        remove(appCode)?.forEach { it.onResult(path) }
    }

    fun remove(appCode: String): MutableList<PendingCallbacks>? = callbacks.remove(appCode)
}
