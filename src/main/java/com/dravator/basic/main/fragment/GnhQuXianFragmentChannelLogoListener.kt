/*
 * Swaps a logo tab between two Glide images in the same ImageView: darkUrl when its page is
 * selected and lightUrl when deselected, matching the lightUrl that getChannelLogo loads first.
 * Scroll progress in onLeave and onEnter is ignored, so the image changes only on selection
 * changes.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

internal class GnhQuXianFragmentChannelLogoListener(
    private val context: Context,
    private val darkUrl: String?,
    private val contentView: ImageView,
    private val lightUrl: String?
) : CommonPagerTitleView.OnPagerTitleChangeListener {

    override fun onDeselected(index: Int, totalCount: Int) {
        Glide.with(context)
            .load(lightUrl)
            .into(contentView)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onSelected(index: Int, totalCount: Int) {
        Glide.with(context)
            .load(darkUrl)
            .into(contentView)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
