/*
 * Glide target that requests a drawable at the given width and height and, once it loads, sets its
 * bounds to its intrinsic size and wraps it in a VerticalAlignImageSpan.
 */
package com.dravator.basic.core.widget.rich

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RichTextViewBuildImage1(
    width: Int,
    height: Int
) : CustomTarget<Drawable>(width, height) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {

        resource.setBounds(0, 0, 0, 0)
        val drawable = resource
        resource.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val placeholderSpan = VerticalAlignImageSpan(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }


}
