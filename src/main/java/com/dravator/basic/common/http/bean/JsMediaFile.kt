/*
 * Data holder for a media file's path, name, type, size, cover and base64 thumbnail.
 */
package com.dravator.basic.common.http.bean

import androidx.annotation.Keep

@Keep
data class JsMediaFile(
        var cover: String? = null,
        var path: String?,
        var thumbBase64Data: String?,
        var name: String?,
        var fileType: String?,
        var size: Long = 0
)
