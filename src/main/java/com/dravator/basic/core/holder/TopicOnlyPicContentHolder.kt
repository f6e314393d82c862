/*
 * Binds the same way as the parent, then hides the title and bottom container so only the picture
 * shows, and rounds the picture's bottom corners by 3dp.
 */
package com.dravator.basic.core.holder

import android.widget.LinearLayout

import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.widget.extend.gone
import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsRecommendAdapter
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.xinhuasdk.widget.rclayout.RCImageView

class TopicOnlyPicContentHolder(adapter: NewsRecommendAdapter) :
    TopicWithPicContentHolder(adapter) {
    override fun bindData(holder: XYBaseViewHolder, data: NewsItemBean, position: Int) {
        super.bindData(holder, data, position)
        val tvTitle = holder.getTextView(R.id.tv_title)
        val llBottomContainer = holder.getView<LinearLayout>(R.id.ll_bottom_container)
        tvTitle.gone()
        llBottomContainer.gone()

        val iv = holder.getView<RCImageView>(R.id.iv_pic)
        // Only the bottom corners are set here. The top corners keep whatever radius the image
        // view already has.
        iv.setBottomLeftRadius(SizeUtils.dp2px(3f))
        iv.setBottomRightRadius(SizeUtils.dp2px(3f))
    }
}
