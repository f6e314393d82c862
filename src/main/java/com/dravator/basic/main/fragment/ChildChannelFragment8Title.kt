/*
 * Tab title with a colour-transition text whose background switches between a selected and an
 * unselected shape as pages scroll. Entering uses a solemn drawable, or the selected shape tinted
 * with the app theme colour. Leaving uses the unselected shape tinted from the font config's
 * default colour, or a dark colour in night mode.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.dravator.basic.common.utils.NightMode
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.config.ChannelNavFont
import com.dravator.basic.main.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ChildChannelFragment8Title(
    context: Context,
    private val font: ChannelNavFont
) : ColorTransitionPagerTitleView(context) {

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val bg: Drawable? = if (AppThemeInstance.getInstance().isSolemn) {
            context.getDrawable(R.drawable.solemn_child_tab_bg)
        } else {
            // The drawable may be null, so each tint is applied with a safe call and a null
            // background is allowed.
            val drawable = context.getDrawable(R.drawable.shape_child_channel_bg_selected)
            if (AppThemeInstance.getInstance().isSolemn) {
                drawable?.setTint(context.getColor(R.color.color_34))
            } else {
                drawable?.setTint(AppThemeInstance.getInstance().appThemeColor)
            }
            drawable
        }
        background = bg
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val drawable = context.getDrawable(R.drawable.shape_child_channel_bg_unselect)
        val defaultBackground = font.subChannelDefaultBgColor
        // Tinting happens only when the config colour is non-empty; otherwise the unselected shape
        // keeps its own colour, even at night.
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
