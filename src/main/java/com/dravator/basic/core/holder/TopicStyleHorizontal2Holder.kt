/*
 * Topic holder variant that reports adapter type 7 and restyles the base horizontal topic layout
 * for a dark, image-backed header. After the base styling runs, it blurs the first cover image
 * into the background and turns the title and "more" text white, with a white trailing arrow.
 */
package com.dravator.basic.core.holder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsListAdapter
import com.dravator.basic.dao.model.response.news.NewsItemBean

class TopicStyleHorizontal2Holder(adapter: NewsListAdapter) :
    TopicStyleHolder(adapter) {
    public override fun getAdapterType(): Int {
        return 7
    }

    public override fun handleHorizontalStyle(holder: XYBaseViewHolder, data: NewsItemBean) {
        // The base style runs first, so the colours set below override whatever it applied.
        super.handleHorizontalStyle(holder, data)
        val topicBean = data.topicBean
        val coverList = topicBean.coverList
        // The blurred background is drawn only when iv_bg exists as an ImageView; with no covers
        // the URL falls back to an empty string, and vc_default_image_empty is passed as the
        // placeholder.
        if (holder.findViewById<View>(R.id.iv_bg) is ImageView) {
            val imgUrl: String? =
                if (coverList != null && coverList.isNotEmpty()) coverList[0].carouselImgUrl else ""
            holder.setImgBlurOnly(
                R.id.iv_bg,
                imgUrl,
                R.drawable.vc_default_image_empty
            )
        }
        val textView = holder.getView<TextView>(R.id.tv_title)
        // The "more" view may be absent from this layout, so it is styled only when found.
        val moreTextView: TextView? = holder.getView(R.id.recommend_more)
        textView.setTextColor(Color.WHITE)
        moreTextView?.apply {
            setTextColor(Color.WHITE)
            // Puts the white arrow in the end (right) drawable slot and clears the other three.
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                holder.context.getDrawable(R.drawable.ic_right_arrow_white),
                null
            );

        }
    }
}
