/*
 * Collects brand, model, OS release, locale, screen and status-bar size and the app's version name
 * into one value. Sizes are turned from pixels into dp by dividing by density and truncating. For
 * example, 1080px at density 2.75 gives 392.
 */
package net.dravator.miniprogram

import android.content.Context
import android.os.Build
import java.util.Locale

/** Device and app facts handed to a mini program by GetSystemInfo. */
data class DeviceInfo(
    val brand: String,
    val model: String,
    val system: String,
    val platform: String,
    val language: String,
    val pixelRatio: Float,
    val screenWidth: Int,
    val screenHeight: Int,
    val statusBarHeight: Int,
    val appVersion: String
) {
    companion object {
        fun systemInfo(context: Context): DeviceInfo {
            val metrics = context.resources.displayMetrics
            val density = metrics.density
            // getIdentifier returns 0 when the system has no such dimension, and the height then
            // stays 0.
            val statusBarId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            val statusBar = if (statusBarId > 0) context.resources.getDimensionPixelSize(statusBarId) else 0
            val version = try {
                // A failed lookup or a null versionName both yield "".
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
            return DeviceInfo(
                Build.BRAND, Build.MODEL, "Android " + Build.VERSION.RELEASE, "android",
                Locale.getDefault().toLanguageTag(), density,
                (metrics.widthPixels / density).toInt(), (metrics.heightPixels / density).toInt(),
                (statusBar / density).toInt(), version
            )
        }
    }
}
