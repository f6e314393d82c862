/*
 * Glide bitmap target for mipmap nav icons, with the same sizing as FileNavTarget. Height is 36dp
 * or the title-bar icon dimension, and width follows the bitmap's ratio. After showing the bitmap
 * it reports to CustomTitleUtil.accumulateNavWidth, which may then narrow the middle icon.
 */
package com.dravator.basic.main

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ResourceNavTarget(private val imageView: ImageView, private val always32: Boolean) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val height: Int
        if (always32) {
            height = SizeUtils.dp2px(36f)
        } else {
            // 使用dimen中的高度
            height = imageView.context.resources.getDimensionPixelSize(R.dimen.title_bar_nav_icon_h)
        }
        // A 100x50 bitmap at height 108px gives 108*100/50 = 216px.
        val width = height * resource.width / resource.height
        val layoutParams = imageView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(resource)
        CustomTitleUtil.accumulateNavWidth(imageView)
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
