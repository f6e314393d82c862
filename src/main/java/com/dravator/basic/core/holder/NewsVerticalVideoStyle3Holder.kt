/*
 * Changes only how the cover is loaded: setImgBlur into iv_pic with a default drawable, and it
 * throws when holder is null.
 */
package com.dravator.basic.core.holder

import com.dravator.basic.core.R
import com.dravator.basic.core.adapter.NewsRecommendAdapter

class NewsVerticalVideoStyle3Holder(groupDataAdapter: NewsRecommendAdapter?) : NewsVerticalVideoHolder(groupDataAdapter){

    override fun setVideoCover(holder: XYBaseViewHolder?, cover: String?) {
        holder!!.setImgBlur(R.id.iv_pic, cover, R.drawable.vc_default_image_3_4)
    }

}
