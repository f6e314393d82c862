/*
 * Forwards settled selection changes to a tab title view and toggles a circle marker inside the
 * tab's layout. Scroll-progress callbacks are ignored, so the tab's appearance changes only when a
 * page is fully selected or deselected.
 */
package com.dravator.basic.main.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.Main2ChannelTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class ChildChannelFragment9PageChangeListener(
    private val view: Main2ChannelTitleView,
    private val showCircleFirst: Boolean,
    private val showCircleSecond: Boolean,
    private val showCircleThird: Boolean,
    private val layout: ConstraintLayout,
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

    }

    override fun onSelected(index: Int, totalCount: Int) {
        view.onSelected(index, totalCount)
        // The circle is toggled only when any of the three flags is set; otherwise its visibility
        // stays as inflated. A missing circle view is skipped.
        if (showCircleFirst || showCircleSecond || showCircleThird) {
            layout.findViewById<View>(R.id.circle)?.visibility = View.VISIBLE
        }
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        view.onDeselected(index, totalCount)
        if (showCircleFirst || showCircleSecond || showCircleThird) {
            // INVISIBLE keeps the circle's space, so the title does not shift when it hides.
            layout.findViewById<View>(R.id.circle)?.visibility = View.INVISIBLE
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

    }
}
