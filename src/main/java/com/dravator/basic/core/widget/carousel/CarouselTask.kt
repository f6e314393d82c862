/*
 * Runnable that performs one carousel action chosen by kind: 0 resets and 1 stops auto-play on a
 * CommonCarouselView, and any other value repositions a CarouselView4 without smooth scrolling and
 * restarts auto-play if playAuto is set.
 */
package com.dravator.basic.core.widget.carousel

import android.widget.FrameLayout

class CarouselTask(val target: FrameLayout, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as CommonCarouselView<*>).resetAutoPlay()
            1 -> (target as CommonCarouselView<*>).stopAutoPlay()
            else -> {
                (target as CarouselView4).run {
                    if (infinite) {
                        val currentItem: Int = currentItem
                        val wrapperAdapter = this.wrapperAdapter!!
                        val itemCount = wrapperAdapter.getItemCount()
                        // In infinite mode the target is the middle of the wrapper's count; e.g.
                        // 10 wrapped items give 5, and if the view is already at 5 with 3 real
                        // items it moves to 8.
                        var childCount = itemCount shr 1
                        if (currentItem == childCount) {
                            val adapter = this.adapter
                            childCount += if (adapter != null) adapter!!.getItemCount() else 0
                        }
                        setCurrentItem(childCount, false)
                    } else {
                        setCurrentItem(0, false)
                    }
                    if (playAuto) {
                        startAutoPlay()
                    }
                }

            }
        }

    }
}
