/*
 * Builds the common parameter map for statistics requests from the cached user and the device IP
 * address.
 */
package com.dravator.basic.core.utils

import android.text.TextUtils

import com.blankj.utilcode.util.NetworkUtils
import com.dravator.basic.dao.appConfig.UserCache

object GnhStatisticUtils {

    fun buildStatisticParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        // The phone number is preferred. If it is empty the user id is used, and if that is also
        // empty an empty string is used, so the map value is never null.
        var userId: String? = UserCache.getInstance().userPhone
        if (TextUtils.isEmpty(userId)) {
            userId = UserCache.getInstance().userId
        }
        if (TextUtils.isEmpty(userId)) {
            userId = ""
        }
        params["userId"] = userId!!
        params["ip"] = NetworkUtils.getIPAddress(true)
        params["siteId"] = "YOUR_SITE_ID"
        return params
    }
}
