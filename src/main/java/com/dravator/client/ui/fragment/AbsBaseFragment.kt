package com.dravator.client.ui.fragment

import android.view.View
import android.widget.FrameLayout
import com.dravator.client.requestLocationPermission
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient

/**
 * Base of the web page fragments: full-screen custom view and the location prompt state.
 */
abstract class AbsBaseFragment : AbsBaseFragmentKt() {

    fun interface TitleListener {
        fun onReceiveTitle(title: String)
    }

    var titleListener: TitleListener? = null
    var customViewContainer: FrameLayout? = null
    var customView: View? = null
    var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    var geolocationGranted = false
    var hasPendingGeo = false
    var pendingGeoOrigin: String? = null
    var pendingGeoCallback: GeolocationPermissionsCallback? = null

    /** Loads url into the page (posted from a worker thread). */
    abstract fun handleString(url: String)

    /** A location prompt that came while paused is asked now. */
    override fun onResume() {
        super.onResume()
        val origin = pendingGeoOrigin
        val callback = pendingGeoCallback
        if (hasPendingGeo && origin != null && callback != null) {
            hasPendingGeo = false
            pendingGeoOrigin = null
            pendingGeoCallback = null
            requestLocationPermission(origin, callback) {
                geolocationGranted = true
            }
        }
    }
}
