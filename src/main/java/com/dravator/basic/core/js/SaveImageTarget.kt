/*
 * Glide target that saves the loaded bitmap to the photo album in the given format at quality 100,
 * then reports success or failure to H5 through XhJsCallback2.
 */
package com.dravator.basic.core.js

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dravator.basic.common.utils.HToast
import net.dravator.jssdk.JsCallback2

class SaveImageTarget(
    private val format: Bitmap.CompressFormat,
    private val owner: XhJsCallback2,
    private val callback: JsCallback2
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The album save receives a copy made by Bitmap.createBitmap, not the bitmap Glide
        // delivered.
        val resourceCopy = Bitmap.createBitmap(resource)
        val file = ImageUtils.save2Album(resourceCopy, format, 100)
        // Success needs both a returned file and that file existing on disk; only then is the
        // success toast shown.
        if (file != null && file.exists()) {
            HToast.showFormat("保存成功")
            XhJsCallback2.xhSaveImageCallbackResult(owner, callback, true)
        } else {
            XhJsCallback2.xhSaveImageCallbackResult(owner, callback, false)
        }
    }
}
