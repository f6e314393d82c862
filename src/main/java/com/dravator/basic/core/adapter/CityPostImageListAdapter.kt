/*
 * Shows each post file as an image row, loading its small path into the row's image view with a
 * blurred background and a default placeholder.
 */
package com.dravator.basic.core.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.common.base.BaseViewHolderKt
import com.dravator.basic.common.utils.ImageLoaderUtils
import com.dravator.basic.core.R
import com.dravator.basic.dao.model.response.city.PostFileBean

/**
 * toMutableList copies the given files, so later changes to the caller's list do not reach the
 * adapter.
 */
class CityPostImageListAdapter(fileList: List<PostFileBean>) :
    BaseQuickAdapter<PostFileBean, BaseViewHolderKt>(R.layout.news_item_city_post_image_list, fileList.toMutableList()) {

    override fun convert(holder: BaseViewHolderKt, item: PostFileBean) {
        val cityImage = holder.getView<ImageView>(R.id.cityImage)
        ImageLoaderUtils.loadBlurBackground(context, cityImage, 0.08f, item.path_s, R.drawable.vc_default_image_1_1,true)
    }

}
