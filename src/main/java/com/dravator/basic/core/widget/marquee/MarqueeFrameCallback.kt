/*
 * Advances the marquee's scrollOffset once per display frame and reposts itself, so it runs until
 * stopScrolling removes it.
 */
package com.dravator.basic.core.widget.marquee

import android.view.Choreographer
import android.view.View

internal class MarqueeFrameCallback(private val marqueeView: Marquee3TextView) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        if (marqueeView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // The step is scrollSpeed times 60 over refreshRate: at 120 Hz and speed 1.5, it moves
            // 0.75 px per frame.
            marqueeView.scrollOffset += 60 / marqueeView.refreshRate.toFloat() * marqueeView.scrollSpeed
        } else {
            marqueeView.scrollOffset -= 60 / marqueeView.refreshRate.toFloat() * marqueeView.scrollSpeed
        }

        marqueeView.invalidate()
        Choreographer.getInstance().postFrameCallback(this)
    }
}
