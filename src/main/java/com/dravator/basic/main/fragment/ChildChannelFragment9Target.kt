/*
 * Glide target that requests a drawable at the given width and its original height; both callbacks
 * are empty, so the result is not kept here.
 */
package com.dravator.basic.main.fragment

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

class ChildChannelFragment9Target(width: Int) : CustomTarget<Drawable>(width, Target.SIZE_ORIGINAL) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
