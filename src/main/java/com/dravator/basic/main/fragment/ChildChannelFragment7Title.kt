/*
 * Tab title that shows a selected background while its page is entered or selected and removes it
 * when the page is left or deselected.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView

class ChildChannelFragment7Title(context: Context) : MainChannelTitleView(context) {

    /**
     * Selection and scroll-in both apply the same drawable, so the background appears as soon as a
     * tab starts entering and stays once it settles.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.bg_child_channel_selected)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        // Setting null removes the background entirely rather than swapping in an unselected
        // drawable.
        background = null
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        setBackgroundResource(R.drawable.bg_child_channel_selected)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        background = null
    }
}
