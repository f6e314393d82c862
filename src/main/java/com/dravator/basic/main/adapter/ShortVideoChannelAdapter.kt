/*
 * Binds short-video items with a Glide cover image and a like count looked up in propertiesMap by
 * item id. A full bind also resets the like icon to the unpraised image. A bind carrying
 * LIKE_PAYLOAD only rewrites the count text, so a row whose praise count changes in the map can be
 * refreshed without reloading its cover.
 */
package com.dravator.basic.main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dravator.basic.common.utils.StringUtils
import com.dravator.basic.core.adapter.BaseVBQuickAdapter
import com.dravator.basic.core.adapter.VBViewHolder
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.main.R
import com.dravator.basic.main.databinding.LayoutChannelVideoItemBinding

class ShortVideoChannelAdapter(
    private val propertiesMap: HashMap<String, NewsPropertiesBean>,
) : BaseVBQuickAdapter<NewsItemBean, LayoutChannelVideoItemBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup
    ): LayoutChannelVideoItemBinding {
        return LayoutChannelVideoItemBinding.inflate(inflater, group, false)
    }

    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean
    ) {
        Glide.with(context)
            .load(item.articleBean.mCoverImg_s)
            .into(holder.vb.coverIv)
        val bean = propertiesMap[item.id]
        // The count is blank when the map has no entry for the id or when praiseCount is zero or
        // below; otherwise it is passed through StringUtils.formatCount.
        val praiseText = bean?.run {
            if (praiseCount > 0) StringUtils.formatCount(praiseCount.toLong(), "") else ""
        } ?: ""
        holder.vb.likeNumTv.text = praiseText
        holder.vb.likeIv.apply {
            setImageResource(
                R.drawable.ic_unpraise_white_30
            )
        }
    }

    companion object {
        /**
         * The payload value checked by the partial-bind convert; any other payload is ignored
         * there.
         */
        const val LIKE_PAYLOAD = 666
    }

    override fun convert(
        holder: VBViewHolder<LayoutChannelVideoItemBinding>,
        item: NewsItemBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty()) {
            // Several LIKE_PAYLOAD entries just set the same text again.
            for (o in payloads) {
                if (o is Int && o == LIKE_PAYLOAD) {
                    val bean = propertiesMap[item.id]
                    val praiseText = bean?.run {
                        if (praiseCount > 0) StringUtils.formatCount(praiseCount.toLong(), "") else ""
                    } ?: ""
                    holder.vb.likeNumTv.text = praiseText
                }
            }
        }
    }
}
