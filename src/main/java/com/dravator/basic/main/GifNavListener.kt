/*
 * Second step of a GIF nav load. When Glide has fetched the GIF as a file, a new GIF load of that
 * file starts into the view with a circle crop. Both callbacks return false, so Glide goes on with
 * its normal handling, and a failure shows nothing new.
 */
package com.dravator.basic.main

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

class GifNavListener(private val context: Context, private val view: ImageView) : RequestListener<File> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        Glide.with(context).asGif().apply(RequestOptions.circleCropTransform()).load(resource).into(view)
        return false
    }
}
