/*
 * Behaviour logs go out on a new IO coroutine per call, and any failure is discarded, so the
 * caller neither waits nor hears of errors.
 */
package net.dravator.miniprogram

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.dravator.miniprogram.beans.MPAppBean
import net.dravator.miniprogram.beans.MPBaseParam
import java.util.concurrent.ConcurrentHashMap

/** The opened apps by url, and the open-behaviour log sent to the mini program server. */
object MiniProgramStats {
    val cache: Lazy<MutableMap<String, MPAppBean>> = lazy { ConcurrentHashMap<String, MPAppBean>() }

    /**
     * Returns a fresh HashMap copy of the base parameters, so a caller can add its own keys before
     * save; context is not read.
     */
    fun params(context: Context): HashMap<String, Any> = HashMap<String, Any>(MPBaseParam().getMap())

    fun save(context: Context, param: HashMap<String, Any>) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { ApiClientHolder.get().create(MiniAppApi::class.java).sendBehaviorLog(param) }
        }
    }
}
