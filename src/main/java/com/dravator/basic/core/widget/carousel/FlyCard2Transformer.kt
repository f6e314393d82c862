package com.dravator.basic.core.widget.carousel

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/** Vertical card stack: the current card scrolls away up, the next ones wait behind it, smaller and lower. */
class FlyCard2Transformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationZ = -position
        if (position <= 0f) {
            page.translationY = 0f
            page.scaleX = 1f
            page.scaleY = 1f
            page.alpha = 1f
            return
        }
        val scale = 1f - 0.08f * position
        page.scaleX = scale
        page.scaleY = scale
        page.translationY = -page.height * position + page.height * 0.06f * position
        page.alpha = if (position > 2f) 0f else 1f
    }
}
