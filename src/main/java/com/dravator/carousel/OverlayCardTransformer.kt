/*
 * Stacks ViewPager2 pages like a deck of cards. The current page and the one leaving to the left
 * move normally. The page coming in from the right is shifted back by its own offset, so it waits
 * underneath the current page until that page slides away. Elevation and translationZ put pages
 * nearer the centre on top.
 */
package com.dravator.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue

class OverlayCardTransformer : ViewPager2.PageTransformer{
    override fun transformPage(page: View, position: Float) {
        // Elevation falls with distance from centre. translationZ also falls for positive
        // positions, so the incoming page is drawn beneath the current one.
        page.elevation = -position.absoluteValue
        page.translationZ = -position

        val xOffset: Float = position
        val overshoot: Float = 0f

        // scaleDiff is zero, so scaleFactor is 1 at every position and no page is scaled.
        val scaleDiff: Float = 0f
        val scaleFactor: Float = 1f + scaleDiff * -position
        val pageXPos: Float = -xOffset
        when {
            position < -1 -> {
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = 0f
            }
            position <= 0 -> {
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = (1f + 0f * position)
                    .coerceIn(0f, 1f)
            }
            position <= 1 -> {
                // With overshoot 0, position 0.3 on a 1000-pixel page gives translationX -300.
                // This cancels the pager's own offset, so the page stays under the current one.
                page.translationX = pageXPos * (page.width + overshoot)
                page.scaleX = scaleFactor.coerceIn(0.1f, 1f)
                page.scaleY = scaleFactor.coerceIn(0.1f, 1f)
                page.alpha = 1f
            }
            else -> {
                page.translationX = 0f
                page.scaleX = 1f
                page.scaleY = 1f
                page.alpha = 0f
            }
        }
    }

    companion object
}
