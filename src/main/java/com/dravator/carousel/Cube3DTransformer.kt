/*
 * Turns ViewPager2 paging into a cube rotation. Each page within one width of centre swings up to
 * 90 degrees about the edge it shares with its neighbour. It also fades by up to 40 percent as it
 * turns.
 */
package com.dravator.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class Cube3DTransformer:ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        // The camera distance grows with page width to keep perspective distortion moderate while
        // pages rotate.
        view.cameraDistance = 16 * pageWidth.toFloat()

        // Pages more than one width away are hidden and reset to no rotation with a centred pivot.
        if (position < -1) {
            view.alpha = 0f
            view.rotationY = 0f
            /**
             * 真正的缩放中心根据这几行代码决定
             */
            view.pivotX = pageWidth * 0.5f
            view.pivotY = pageHeight * 0.5f
        } else if (position <= 0) {
            // [0，-1]
            view.alpha = (1 - 0.4f * -position)
                .coerceIn(0f, 1f)
            // The left page turns about its right edge. For example, position -0.5 gives rotationY
            // -45 and alpha 0.8.
            view.pivotX = pageWidth.toFloat()
            view.pivotY = pageHeight * 0.5f
            view.rotationY = 90f * position
        } else if (position <= 1) {
            // [1,0]
            view.alpha = (1 - 0.4f * position)
                .coerceIn(0f, 1f)
            // The right page turns about its left edge. Position 0.25 gives rotationY 22.5 and
            // alpha 0.9.
            view.pivotX = 0f
            view.pivotY = pageHeight * 0.5f
            view.rotationY = 90f * position
        } else {
            view.alpha = 0f
            view.rotationY = 0f
            view.pivotX = pageWidth * 0.5f
            view.pivotY = pageHeight * 0.5f
        }
    }
}
