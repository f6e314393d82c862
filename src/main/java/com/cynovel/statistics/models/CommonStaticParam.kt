/*
 * Fields shared by every event, copied from InitConfig and InitParam at construction, plus fixed
 * version, channel type and system values.
 */
package com.cynovel.statistics.models

import com.cynovel.statistics.StatisticsHelper
import com.cynovel.statistics.utils.DeviceUtil

internal class CommonStaticParam(config: InitConfig, param: InitParam) {

    val areaId = config.areaId
    val channelName = param.channelName
    val ip = param.ip
    val appVersion = param.appVersion
    val netType = param.netType
    val latitude = param.latitude
    val longitude = param.longitude

    /**
     * StatisticsHelper.application is read when this object is built, and the device id is derived
     * from it.
     */
    val deviceId = DeviceUtil.generateDeviceId(StatisticsHelper.application)
    val logfile_version: String = "3.0.4"
    val channelType: Int = 1
    val systemCode: String = "Android"
}
