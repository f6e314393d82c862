/*
 * Title view for a pager tab indicator that swaps its background as a page scrolls in or out, on
 * top of the text colour transition its parent class performs. onEnter gives the tab a selected
 * look: a fixed drawable in solemn mode, otherwise a rounded stroked shape coloured with the
 * hosting fragment's app colour, reached through adapter. onLeave puts back an unselected shape
 * tinted from the font config, or a dark colour in night mode.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.NightMode
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.config.ChannelNavFont
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ChildChannelFragment2Title(
    private val adapter: ChildChannelFragment2,
    context: Context,
    private val font: ChannelNavFont
) : ColorTransitionPagerTitleView(context) {

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // The parent call keeps the inherited text colour transition; the background is then
        // replaced on top of it.
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val bg: Drawable? = if (AppThemeInstance.getInstance().isSolemn) {
            context.getDrawable(R.drawable.solemn_child_tab_bg)
        } else {
            // Stroke 0.5dp and corner radius 4dp are converted to pixels; both colour arguments
            // are the fragment's app colour, and the tint applied next is that same colour.
            var drawable = ResourceUtil.createStrokedDrawable(
                SizeUtils.dp2px(0.5f),
                adapter.fragment.appColor,
                adapter.fragment.appColor,
                SizeUtils.dp2px(4.0f)
            )
            if (AppThemeInstance.getInstance().isSolemn) {
                drawable.setTint(context.getColor(R.color.color_34))
            } else {
                drawable.setTint(adapter.fragment.appColor)
            }
            drawable
        }
        background = bg
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val drawable = context.getDrawable(R.drawable.shape_child_channel_bg_unselect)
        val defaultBackground = font.subChannelDefaultBgColor
        // With an empty config colour or a missing drawable, the shape is used untinted; night
        // mode overrides the config colour only when that colour is non-empty.
        if (!TextUtils.isEmpty(defaultBackground) && drawable != null) {
            val tintColor = if (NightMode.SingleHolder.INSTANCE.nightMode) {
                resources.getColor(R.color.color_272728)
            } else {
                ResourceUtil.parseColor(defaultBackground)
            }
            drawable.setTint(tintColor)
        }
        background = drawable
    }
}
