/*
 * Collects a fixed set of string parameters. Construction snapshots the clock, site id, app id and
 * user id, and getMap later packs them with the current sign value into a new map.
 */
package net.dravator.miniprogram.beans

import android.content.pm.PackageManager

import net.dravator.miniprogram.AppConfig
import net.dravator.miniprogram.AppIdProvider
import net.dravator.miniprogram.ConfigHolder
import net.dravator.miniprogram.UserInfoHolder

class MPBaseParam {
    private val timestamp = System.currentTimeMillis()
    /**
     * Throws at construction if AppConfig.APP_SITE is null, so it must be set before any instance
     * is created.
     */
    private var siteId = AppConfig.APP_SITE
            ?: throw UninitializedPropertyAccessException("lateinit property APP_SITE has not been initialized")
    /**
     * Public and mutable, so a caller can replace it before calling getMap.
     */
    var appId: String = AppIdProvider.getAppId()
    private var userId = ""
    private var versionName = ""
    private var platform = "android"

    init {
        // A null user info or null id yields an empty string rather than failing.
        userId = UserInfoHolder.userInfo?.id ?: ""
        with(ConfigHolder.getApp().applicationContext) {
            // A missing package falls back to a fixed string, and a null versionName becomes
            // empty.
            versionName = try {
                this.packageManager.getPackageInfo(this.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                "1.0.0"
            } ?: ""
        }
    }

    /**
     * Returns a new map on each call. The timestamp stays at construction time, while APP_SIGN is
     * read on every call and throws if it is null.
     */
    fun getMap(): HashMap<String, String> {
        return hashMapOf(
                Pair("timestamp", timestamp.toString()),
                Pair("siteId", siteId),
                Pair("appId", appId),
                Pair("userId", userId),
                Pair("apiSign", AppConfig.APP_SIGN
                        ?: throw UninitializedPropertyAccessException("lateinit property APP_SIGN has not been initialized")),
                Pair("platform", platform)
        )
    }
}
