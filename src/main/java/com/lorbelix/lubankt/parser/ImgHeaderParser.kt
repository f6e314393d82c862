package com.lorbelix.lubankt.parser

import java.io.InputStream

/** Reads an image's type and EXIF rotation from its header. */
internal interface ImgHeaderParser {
    fun getImageType(stream: InputStream): ImageType

    fun getOrientation(stream: InputStream): Int
}

internal enum class ImageType {
    JPEG, PNG, WEBP, UNKNOWN
}
