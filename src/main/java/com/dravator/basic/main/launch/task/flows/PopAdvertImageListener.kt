/*
 * Glide listener that announces a pop-up advert only after its image has loaded, by posting a
 * sticky PopEvent that carries the bean.
 */
package com.dravator.basic.main.launch.task.flows

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dravator.basic.dao.model.events.PopEvent
import com.dravator.basic.dao.model.response.news.PopDataBean
import org.greenrobot.eventbus.EventBus

class PopAdvertImageListener(private val bean: PopDataBean) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
    ): Boolean {
        // A failed load posts nothing, and returning false lets Glide carry on with its default
        // failure handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Posted sticky, so a subscriber that registers later still receives the last event.
        EventBus.getDefault().postSticky(PopEvent(bean))
        // Returning false lets Glide still deliver the resource to its target.
        return false
    }
}
