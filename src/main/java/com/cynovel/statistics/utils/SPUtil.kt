/*
 * Stores the device id under a fixed key in a private SharedPreferences file. DeviceUtil treats
 * the empty default as meaning no id has been generated yet.
 */
package com.cynovel.statistics.utils

import android.content.Context

object SPUtil {

    private const val SP_NAME = "sp_uuid2"
    private const val SP_DEVICE_KEY = "device2_uuid"

    fun getPrefDeviceId(context: Context, defaultValue: String = ""): String {
        val sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        return sp.getString(SP_DEVICE_KEY, defaultValue) ?: defaultValue
    }

    fun savePrefDeviceId(context: Context, value: String) {
        val edit = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
        edit.putString(SP_DEVICE_KEY, value)
        // apply updates memory immediately and writes to disk asynchronously, so the next read
        // already sees the value.
        edit.apply()
    }
}
