/*
 * Binds each channel card into a small row that shows its title and its cover image, loaded
 * rounded by the shared image loader; the constructor's list is passed straight to the base as the
 * adapter's data.
 */
package com.dravator.basic.core.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.news.PhotoCarouselCardBean

class NewsStyleCardMultiChannelItemAdapter(cardBeanList: MutableList<PhotoCarouselCardBean>): BaseQuickAdapter<PhotoCarouselCardBean, BaseViewHolderKt>(R.layout.item_child_muti_channel,cardBeanList) {
    override fun convert(holder: BaseViewHolderKt, item: PhotoCarouselCardBean) {
        val channelIcon = holder.getView<ImageView>(R.id.iv_channel_logo)
        holder.getView<TextView>(R.id.tv_channel_name).text = item.title
        ImageLoaderUtils.loadRoundedImage(0, context, channelIcon, item.coverImg_s)
    }
}
