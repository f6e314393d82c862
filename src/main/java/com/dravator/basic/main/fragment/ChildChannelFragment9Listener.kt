/*
 * Glide listener that turns a tab title into an image-only tab once its icon request finishes. In
 * both outcomes the text and its colours are cleared and a drawable is placed to the right of the
 * title. A success places the loaded image; a failure falls back to a bundled icon chosen by code.
 * In special mode the icon is painted white.
 */
package com.dravator.basic.main.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.widget.Main2ChannelTitleView

class ChildChannelFragment9Listener(
    private val view: Main2ChannelTitleView,
    private val code: String,
    private val context: Context
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Clearing the text and setting both colours to 0, which is fully transparent, leaves the
        // icon as the tab's only visible content.
        view.setText("")
        view.setSelectedColor(0)
        view.setNormalColor(0)
        // Only "nxw" always gets a fallback; "xx" gets one only on a study site. Any other code
        // gets null, so the tab shows neither text nor image.
        val drawable: Drawable? = if ("nxw" == code) {
            ResourceUtil.getDrawableByName(context, "icon_ordos_nxw")
        } else if (SiteUtil.isStudySite() && "xx" == code) {
            ResourceUtil.getDrawableByName(context, "icon_mas_study")
        } else {
            null
        }
        view.setDrawableRight(drawable)

        if (drawable != null) {
            // SRC_ATOP with white repaints every opaque pixel white while keeping the icon's shape
            // and transparency.
            if (AppThemeInstance.getInstance().isSpecialMode) {
                drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            }
        }
        // Returning false lets Glide continue its normal failure handling on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        view.setText("")
        view.setSelectedColor(0)
        view.setNormalColor(0)
        // The loaded image goes on the title view directly; returning false still lets Glide hand
        // it to the target too.
        view.setDrawableRight(resource)
        if (AppThemeInstance.getInstance().isSpecialMode) {
            resource.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        }
        return false
    }
}
