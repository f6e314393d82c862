/*
 * String constants for network types, plus a source-only annotation that tags fields, functions or
 * parameters meant to hold one of them; InitParam defaults to TYPE_UNKNOWN.
 */
package com.cynovel.statistics.models

interface INetType {

    companion object {
        const val TYPE_5G = "5G"
        const val TYPE_4G = "4G"
        const val TYPE_3G = "3G"
        const val TYPE_2G = "2G"
        const val TYPE_WIFI = "WiFi"
        const val TYPE_UNKNOWN = "UNKNOWN"
    }

    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class NetType

}
