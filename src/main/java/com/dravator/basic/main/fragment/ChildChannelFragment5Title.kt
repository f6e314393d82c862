/*
 * Tab title whose selected state is a translucent rounded fill in the theme colour with
 * theme-coloured text. Unselected tabs get a fixed drawable and 60% black text, both loaded
 * through baseContext.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.main.R
import com.dravator.basic.main.widget.MainChannelTitleView

class ChildChannelFragment5Title(context: Context, private val baseContext: Context) :
    MainChannelTitleView(context) {

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        val drawable = GradientDrawable()
        val radius = DeviceUtils.dpToPx(baseContext, 8f)
        // All eight radii (x and y for each corner) are 8dp. The fill keeps the theme colour's RGB
        // and sets alpha to 0x14, 20 of 255, about 8%; for example 0xFF2196F3 becomes 0x142196F3.
        drawable.setCornerRadii(floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius))
        // theme color with a low alpha
        drawable.setColor((AppThemeInstance.getInstance().appThemeColor and 0x00ffffff) or 0x14000000)
        background = drawable
        // Unlike the background, the text uses the full opaque theme colour.
        setTextColor(AppThemeInstance.getInstance().appThemeColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        background =
            baseContext.getDrawable(R.drawable.shape_live_fullscreen_bg_unselect)
        setTextColor(baseContext.getColor(R.color.black_60))
    }
}
