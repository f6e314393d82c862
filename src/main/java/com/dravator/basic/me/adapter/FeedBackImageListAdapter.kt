/*
 * Shows each feedback attachment as a thumbnail: Glide loads the bean's path into iv_img, and
 * ImageDisplayUtil then sizes the view.
 */
package com.dravator.basic.me.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.core.utils.ImageDisplayUtil
import com.dravator.basic.dao.model.response.feedback.FeedbackAttachBean
import com.dravator.basic.me.R
import android.widget.ImageView

class FeedBackImageListAdapter :
    BaseQuickAdapter<FeedbackAttachBean, BaseViewHolderKt>(R.layout.item_feedback_image_list) {
    override fun convert(holder: BaseViewHolderKt, item: FeedbackAttachBean) {
        val bean = item
        val imageView = holder.getView<ImageView>(R.id.iv_img)
        Glide.with(context).load(bean.path).into(imageView)//加载图片
        // Sizing runs on every bind with the arguments 3, "1:1" and 32, so each recycled cell gets
        // the same dimensions.
        ImageDisplayUtil.setImageSizeByRatioDivided(context, imageView, 3, "1:1", 32)
    }
}
