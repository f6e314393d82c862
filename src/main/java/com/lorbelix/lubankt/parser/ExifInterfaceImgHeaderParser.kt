/*
 * Reads image orientation from EXIF data through ExifInterface; it does not detect the image type
 * and always reports UNKNOWN.
 */
package com.lorbelix.lubankt.parser

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

internal class ExifInterfaceImgHeaderParser : ImgHeaderParser {
    override fun getImageType(stream: InputStream): ImageType {
        return ImageType.UNKNOWN
    }

    override fun getOrientation(stream: InputStream): Int {
        var exifOrientation: Int = -1
        exifOrientation = try {
            val er = ExifInterface(stream)
            er.rotationDegrees
        } catch (e: Throwable) {
            0
        }
        // Both "no rotation" and an unreadable stream end up as -1, so callers cannot tell them
        // apart.
        if (exifOrientation == 0) exifOrientation = -1
        return exifOrientation
    }
}
