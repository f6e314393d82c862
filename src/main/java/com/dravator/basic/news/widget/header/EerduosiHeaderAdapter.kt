/*
 * Sizes each header cell to a quarter of the screen width and clears its icon and name text on
 * every bind.
 */
package com.dravator.basic.news.widget.header

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.news.R

class EerduosiHeaderAdapter : BaseQuickAdapter<ItemData, BaseViewHolder>(R.layout.item_eerduosi_header) {

    override fun convert(holder: BaseViewHolder, itemData: ItemData) {
        // Integer division: on a 1080-pixel-wide screen each cell is 270 pixels wide, so four
        // cells fill one row.
        holder.itemView.layoutParams.width = DeviceUtils.getScreenWidth(context) / 4
        holder.setImageResource(R.id.iv_icon, 0)
        holder.setText(R.id.tv_name, null)
    }
}
