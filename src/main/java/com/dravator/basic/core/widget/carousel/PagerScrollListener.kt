/*
 * Turns integer values from a ValueAnimator into ViewPager2 fake-drag steps, so an animation can
 * scroll the pager. The shared lastValue holds the previous animated value, which lets each update
 * drag only by the change since the last frame.
 */
package com.dravator.basic.core.widget.carousel

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class PagerScrollListener : ValueAnimator.AnimatorUpdateListener {
    // 0: always drags the pager, 1: only drags while a fake drag is active
    val mode: Int
    val pager: ViewPager2
    val lastValue: Ref.IntRef

    /**
     * Argument order picks the mode: pager first gives mode 1, the reversed order below gives mode
     * 0.
     */
    constructor(pager: ViewPager2, lastValue: Ref.IntRef) {
        this.mode = 1
        this.pager = pager
        this.lastValue = lastValue
    }

    constructor(lastValue: Ref.IntRef, pager: ViewPager2) {
        this.mode = 0
        this.lastValue = lastValue
        this.pager = pager
    }

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val ref = lastValue
        val pager2 = pager
        when (mode) {
            0 -> {
                // Drags by the negated delta: last 100 and now 130 calls fakeDragBy(-30) and
                // stores 130.
                pager2.fakeDragBy(-(animator.animatedValue as Int - ref.element).toFloat())
                ref.element = animator.animatedValue as Int
            }
            else -> {
                // Once the fake drag has ended, updates are ignored and lastValue stops advancing.
                if (pager2.isFakeDragging()) {
                    pager2.fakeDragBy(-(animator.animatedValue as Int - ref.element).toFloat())
                    ref.element = animator.animatedValue as Int
                }
            }
        }
    }
}
