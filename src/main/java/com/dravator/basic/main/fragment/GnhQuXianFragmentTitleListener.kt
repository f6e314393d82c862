/*
 * Styles one text tab of the district pager as the selection moves: a selected title turns bold
 * and reveals its indicator image, and a deselected one loses bold and hides it.
 */
package com.dravator.basic.main.fragment

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.Main2ChannelTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class GnhQuXianFragmentTitleListener(
    private val titleView: Main2ChannelTitleView,
    private val isUnderlineStyle: Boolean,
    private val isBottomPointStyle: Boolean,
    private val isIconStyle: Boolean,
    private val container: ConstraintLayout
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    /**
     * The size is 18sp in both states, so only weight and color change. The lookup by R.id.circle
     * runs only for the three styles that add an image, and a missing view is skipped.
     */
    override fun onDeselected(index: Int, totalCount: Int) {
        titleView.onDeselected(index, totalCount)
        titleView.paint.isFakeBoldText = false
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        if (isUnderlineStyle || isBottomPointStyle || isIconStyle) {
            val image = container.findViewById<View>(R.id.circle)
            image?.visibility = View.INVISIBLE
        }
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    /**
     * Mirrors onDeselected; scroll progress in onLeave and onEnter is ignored, so changes happen
     * only at selection.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        titleView.onSelected(index, totalCount)
        titleView.paint.isFakeBoldText = true
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        if (isUnderlineStyle || isBottomPointStyle || isIconStyle) {
            val image = container.findViewById<View>(R.id.circle)
            image?.visibility = View.VISIBLE
        }
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
