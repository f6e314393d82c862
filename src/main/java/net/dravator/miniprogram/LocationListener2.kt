package net.dravator.miniprogram

import android.content.Context
import net.dravator.miniprogram.beans.MPAddressInfo

/** Answers a location request: the address found (null when none), no permission, or location services off. */
interface LocationListener2 {
    fun onLocation(info: MPAddressInfo?)

    fun onNoPermission()

    fun onServiceClose(context: Context, listener: LocationListener2)
}
