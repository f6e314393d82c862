/*
 * Renders each area ChannelBean as a name row. A selected row shows bold theme-coloured text and a
 * visible check image. An unselected row uses the plain day/night text colour. The check image is
 * always tinted with the app theme colour.
 */
package com.dravator.basic.news.widget.header

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huawei.hms.adapter.Routes
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.news.R

class SelectAreaAdapter :
    BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_select_area) {

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        holder.getView<TextView>(R.id.tv_area_name).apply {
            text = item.name
            // Both branches reset colour and typeface because recycled holders would otherwise
            // keep the styling of a previously bound selected item.
            if (item.isSelected) {
                Routes.applyThemeTextColor(this)
                typeface = Typeface.DEFAULT_BOLD
            } else {
                setTextColor(this@SelectAreaAdapter.context.getColor(R.color.day_black_night_white))
                typeface = Typeface.DEFAULT
            }
        }
        // Visibility is set on every bind for the same reason, so the check image never lingers on
        // a reused unselected row.
        holder.setVisible(R.id.iv_select, item.isSelected)
        holder.getView<ImageView>(R.id.iv_select).setColorFilter(
            AppThemeInstance.getInstance().appThemeColor)
    }

}
