package com.dravator.client

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import kotlin.jvm.internal.Ref

/**
 * Results of the pickers and prompts a client page opened, handed back to the page.
 */
object WebFileChooser {

    /** The picked files: one as the data string, several as clip data; null when nothing was picked. */
    @JvmStatic
    fun onFileChooserResult(callback: ValueCallback<*>?, result: ActivityResult): Any? {
        @Suppress("UNCHECKED_CAST")
        val uriCallback = callback as ValueCallback<Array<Uri>>?
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) {
            uriCallback?.onReceiveValue(null)
            return Unit
        }
        val dataString = data.dataString
        val clipData = data.clipData
        uriCallback?.onReceiveValue(
            when {
                dataString != null -> arrayOf(Uri.parse(dataString))
                clipData != null -> Array(clipData.itemCount) { clipData.getItemAt(it).uri }
                else -> arrayOf()
            }
        )
        return Unit
    }

    /** The origin gets location only when every asked permission was granted; the decision is not kept. */
    @JvmStatic
    fun onLocationPermissionResult(
        permissions: Ref.ObjectRef<MutableList<String>>,
        callback: GeolocationPermissionsCallback,
        origin: String,
        onRefuse: Function0<Unit>,
        result: Map<String, Boolean>,
    ): Any? {
        val granted = permissions.element.all { result[it] == true } && !result.containsValue(false)
        callback.invoke(origin, granted, false)
        if (!granted) {
            onRefuse()
        }
        return Unit
    }
}
