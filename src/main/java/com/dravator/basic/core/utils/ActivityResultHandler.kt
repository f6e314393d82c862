/*
 * Turns an ActivityResult into a file chooser answer chosen by kind. Kinds 0 and 1 hand
 * WebViewUtil a single URI or null, while 2 and any other value delegate to FileChooserHelper
 * capture handlers and return their result.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import net.dravator.miniprogram.FileChooserHelper

class ActivityResultHandler(
    private val uri: Uri?,
    private val kind: Int
) : (@JvmSuppressWildcards Any?) -> @JvmSuppressWildcards Any? {
    override fun invoke(p1: Any?): Any? {
        // The cast is unchecked, so an argument that is not an ActivityResult throws
        // ClassCastException.
        val result = p1 as ActivityResult
        when (kind) {
            0 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    WebViewUtil.onFileChooserResult(
                        if (uri == null) {
                            // A preset uri takes priority over the returned intent. With neither,
                            // Uri.EMPTY is sent instead of null, so an OK result in kinds 0 and 1
                            // always yields a one-element array.
                            val data: Uri = result.data?.data ?: Uri.EMPTY
                            arrayOf(data)
                        } else
                            arrayOf(uri)
                    )
                } else {
                    // Any code other than RESULT_OK, cancel included, reports null to WebViewUtil.
                    WebViewUtil.onFileChooserResult(null)
                }
            }

            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    WebViewUtil.onFileChooserResult(
                        if (uri == null) {
                            val data: Uri = result.data?.data ?: Uri.EMPTY
                            arrayOf(data)
                        } else
                            arrayOf(uri)
                    )
                } else {
                    WebViewUtil.onFileChooserResult(null)
                }
            }

            2 -> return FileChooserHelper.onVideoCaptureResult(uri, result)

            else -> return FileChooserHelper.onImageCaptureResult(uri, result)
        }
        // Kinds 0 and 1 produce no value, so Unit is returned to satisfy the Any? return type.
        return Unit
    }

}
