/*
 * Tencent X5 WebView that decides whether the view two levels up may intercept touches. With more
 * than one finger, or on down, it forbids interception. On a single-finger move it allows
 * interception only once the last overscroll clamped horizontally, and any other action releases
 * it.
 */
package com.dravator.basic.core.widget.web

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.tencent.smtt.sdk.WebView

open class X5ScrollWebView : WebView {

    /**
     * Set from clampedX on each overscroll and reset on down, so each new gesture starts
     * unclamped.
     */
    private var isOverScrolledX = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    final override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        isOverScrolledX = clampedX
    }

    final override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.pointerCount != 1) {
            parent?.parent?.requestDisallowInterceptTouchEvent(true)
        } else {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isOverScrolledX = false
                    parent?.parent?.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    parent?.parent?.requestDisallowInterceptTouchEvent(isOverScrolledX.not())
                }
                else -> {
                    parent?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // The WebView still receives every event.
        return super.onTouchEvent(event)
    }
}
