/*
 * Tab title view for a second indicator style that changes its background when its page is entered
 * or left. Entering uses a solemn drawable, or a selected shape tinted with the global app theme
 * colour. Leaving uses an unselected shape tinted from the font config's default background, or a
 * fixed dark colour in night mode.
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
import com.dravator.basic.main.widget.MainChannelTitleView

class ChildChannelFragment4Title(
    context: Context,
    private val font: ChannelNavFont
) : MainChannelTitleView(context) {

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val background: Drawable? = if (AppThemeInstance.getInstance().isSolemn) {
            context.getDrawable(R.drawable.solemn_child_tab_style1_bg)
        } else {
            val drawable = context.getDrawable(R.drawable.shape_child_channel_style1_bg_selected)
            // The tint comes from AppThemeInstance rather than from a fragment, so every tab of
            // this style shares one theme colour.
            drawable?.setTint(AppThemeInstance.getInstance().appThemeColor)
            drawable
        }
        setBackground(background)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        val drawable = context.getDrawable(R.drawable.shape_child_channel_style1_bg_unselect)
        val defaultBackground = font.subChannelDefaultBgColor
        // An empty subChannelDefaultBgColor leaves the unselected shape with its own colour, even
        // in night mode.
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
