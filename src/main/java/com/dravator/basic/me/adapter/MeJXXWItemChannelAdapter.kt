package com.dravator.basic.me.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.me.R

/** Channel entries of the personal page (cards, daily tasks, common tools, services): icon over name. */
class MeJXXWItemChannelAdapter : BaseQuickAdapter<ChannelBean, BaseViewHolder>(R.layout.item_me_jxxw_channel) {
    override fun convert(holder: BaseViewHolder, item: ChannelBean) {
        holder.setText(R.id.tv_name, item.name)
        ImageLoaderUtils.loadImage(0, context, holder.getView<ImageView>(R.id.iv_icon), item.icon)
    }
}
