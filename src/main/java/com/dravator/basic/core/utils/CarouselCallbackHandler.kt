/*
 * One callback class whose kind picks one of three unrelated actions on its untyped target and
 * payload. Kind 0 scrolls a carousel to its last card, kind 1 starts a scan when granted, and any
 * other kind answers a geolocation permission prompt. The incoming argument is ignored for kind 0
 * and read as a Boolean otherwise.
 */
package com.dravator.basic.core.utils

import app.util.CommonUtils
import android.app.Activity
import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.dravator.basic.common.service.ScanService

class CarouselCallbackHandler(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : (@JvmSuppressWildcards Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val recyclerView = target as RecyclerView
                recyclerView.let { recyclerView ->
                    if (recyclerView.isAttachedToWindow) {
                        val visibleRect = Rect()
                        recyclerView.getLocalVisibleRect(visibleRect)
                        // A left edge of 0 in the local visible rect means the view is not clipped
                        // on the left. Only then does the scroll start.
                        if (visibleRect.left == 0) {
                            val smoothScroller = CarouselSmoothUtil.CardSmoothScroller(recyclerView.context)
                            // A null adapter targets position 0; with 5 items the target is 4.
                            val adapter = payload as RecyclerView.Adapter<*>?
                            smoothScroller.targetPosition = adapter?.itemCount?.minus(1) ?: 0
                            recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }

            1 -> {
                // A false value does nothing. The payload must be the function that receives the
                // scan result.
                if (p1 as Boolean) {
                    val service = CommonUtils.findProvider(ScanService::class.java) as ScanService
                    @Suppress("UNCHECKED_CAST")
                    service.scan(target as Activity, payload as (Any?) -> Unit)
                }
            }

            else -> {
                val flag = p1 as Boolean
                val callback = target as GeolocationPermissionsCallback
                // The payload is the origin string, and the final false asks the WebView not to
                // retain the decision.
                callback.invoke(payload as String, flag, false)
            }
        }
    }

}
