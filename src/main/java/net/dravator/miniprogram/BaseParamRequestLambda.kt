/*
 * Fetches the device user number through the mini-app API, sending only the base parameter map.
 */
package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPBaseParam

/**
 * 只携带基础参数的请求
 */
suspend fun requestDeviceUserNo(): Any? {
    val v = ApiClientHolder.retrofit().create(MiniAppApi::class.java)
    return v.fetchDeviceUserNo(MPBaseParam().getMap())
}
