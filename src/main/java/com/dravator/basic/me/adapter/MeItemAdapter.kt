package com.dravator.basic.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.dao.model.response.subscribe.MeItemBean
import com.dravator.basic.me.R

/**
 * Grid entries of the personal page (reporter tools, translator center): an icon over its label.
 * iconSize, when above 0, is the icon's width and height in pixels.
 */
class MeItemAdapter(data: MutableList<MeItemBean>? = null, private val iconSize: Int = 0) :
    BaseQuickAdapter<MeItemBean, BaseViewHolder>(R.layout.item_me_grid, data) {

    override fun convert(holder: BaseViewHolder, item: MeItemBean) {
        holder.setText(R.id.tv_item_txt, item.item_txt)
        val icon = holder.getView<ImageView>(R.id.iv_item_pic)
        if (iconSize > 0) {
            icon.layoutParams = icon.layoutParams.apply {
                width = iconSize
                height = iconSize
            }
        }
        icon.setImageResource(item.item_pic)
    }
}
