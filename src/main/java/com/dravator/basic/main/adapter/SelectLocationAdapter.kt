/*
 * Lists locations and marks the selected one with theme-colored bold text and a tinted check icon.
 * Rows come from visibleItems rather than the base data, so SelectLocationFilter can narrow what
 * is shown.
 */
package com.dravator.basic.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.main.R

class SelectLocationAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(
    R.layout.item_select_location
) {
    var visibleItems: List<ChannelBean> = mutableListOf()

    /**
     * The row count follows visibleItems, so a filtered list shows fewer rows than data holds.
     */
    override fun getDefItemCount(): Int = visibleItems.size

    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        // The item argument is not used; the row is read from visibleItems by position so it
        // matches the filtered list.
        val location = visibleItems[holder.bindingAdapterPosition]
        holder.getView<TextView>(R.id.tv_area_name).apply {
            text = location.name
            if (location.isSelected) {
                setTextColor(AppThemeInstance.getInstance().appThemeColor)
                paint.setFakeBoldText(true)
            } else {
                setTextColor(context.getColor(R.color.day_black_night_white))
                paint.setFakeBoldText(false)
            }
        }
        holder.setVisible(R.id.iv_select, location.isSelected)
        holder.getView<ImageView>(R.id.iv_select).setColorFilter(AppThemeInstance.getInstance().appThemeColor)
    }

    override fun setList(list: Collection<ChannelBean>?) {
        // Resets visibleItems to the full new list, which clears any earlier filter.
        super.setList(list)
        visibleItems = list as List<ChannelBean>
    }
}
