/*
 * Contract for camera scanning and bitmap decoding, with results delivered as strings through
 * callbacks.
 */
package net.dravator.miniprogram.services

import android.content.Context
import android.graphics.Bitmap

interface MPScanService {

    fun scan(context: Context, isOnResume: Boolean, callback: (String) -> Unit)

    fun decode(context: Context, bitmap: Bitmap?, callback: (String) -> Unit)

}
