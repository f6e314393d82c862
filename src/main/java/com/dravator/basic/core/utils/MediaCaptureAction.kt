package com.dravator.basic.core.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import com.dravator.basic.core.base.BaseFragmentKt

/**
 * Camera-permission answer of the web page's file chooser: kind 1 takes a photo, kind 2 a video,
 * into a new media entry that is handed to the page; a refusal answers the page with null.
 */
class MediaCaptureAction(private val fragment: BaseFragmentKt, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(granted: Any?) {
        if (granted != true) {
            WebViewUtil.onFileChooserResult(null)
            return
        }
        val image = kind == 1
        val fileName = (if (image) "img_" else "video_") + System.currentTimeMillis() + (if (image) ".jpg" else ".mp4")
        val uri = WebViewUtil.createMediaUri(
            fragment.requireContext(), fileName, if (image) "image/jpeg" else "video/mp4",
            if (image) Environment.DIRECTORY_PICTURES else Environment.DIRECTORY_MOVIES, image
        )
        if (uri == null) {
            WebViewUtil.onFileChooserResult(null)
            return
        }
        val intent = Intent(if (image) MediaStore.ACTION_IMAGE_CAPTURE else MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        val handler = ActivityResultHandler(uri, kind - 1)
        fragment.takePictureBack = {
            if (it.resultCode != Activity.RESULT_OK) {
                fragment.requireContext().contentResolver.delete(uri, null, null)
            }
            handler.invoke(it)
        }
        fragment.takePictureLauncher.launch(intent, null)
    }
}
