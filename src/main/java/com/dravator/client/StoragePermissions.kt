package com.dravator.client

import android.Manifest
import android.os.Build

/**
 * Storage permissions: the media ones from Android 13 on, external storage before.
 */
object StoragePermissions {
    @JvmField
    val defaultPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmField
    val alternatePermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    )

    fun shouldUseAlternate(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}
