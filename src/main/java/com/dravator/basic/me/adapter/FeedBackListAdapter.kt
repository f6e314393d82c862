/*
 * Binds one feedback entry per row: its content, its creation time and a reply-status label whose
 * text and color come from replyStatus.
 */
package com.dravator.basic.me.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.dao.model.response.feedback.FeedbackBean
import com.dravator.basic.me.R

class FeedBackListAdapter : BaseQuickAdapter<FeedbackBean, BaseViewHolderKt>(R.layout.item_feedback_list) {
    override fun convert(holder: BaseViewHolderKt, item: FeedbackBean) {
        val bean = item
        holder.setText(R.id.tv_title, bean.content)
        holder.setText(R.id.tv_time, bean.createtime)
        val tvStatus = holder.getView<TextView>(R.id.tv_status)
        // Only 0 (not replied) and 1 (replied) are handled. Any other value sets nothing, so a
        // recycled view keeps its previous status text and color.
        when (bean.replyStatus) {
            0 -> {
                tvStatus.text = context.getString(R.string.me_not_reply)
                tvStatus.setTextColor(context.getColor(R.color.color_FF5600))
            }
            1 -> {
                tvStatus.text = context.getString(R.string.me_reply)
                tvStatus.setTextColor(context.getColor(R.color.color_003CA0))
            }
        }
    }
}
