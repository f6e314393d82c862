/*
 * Checks whether an app given by its Android package name is installed and enabled, and answers
 * {"installed": true|false} on success. Missing, non-object, non-primitive or empty input is
 * reported through error instead.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import net.dravator.miniprogram.bridge.BridgeCallback

public object CheckAppInstalled : MiniProgramAction {

    /**判断某个app是否安装 */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        if (TextUtils.isEmpty(packageName)) return false
        return try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, which maps
            // to false. A present but disabled app also gives false, because the enabled flag is
            // what gets returned.
            context.packageManager.getApplicationInfo(packageName, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun execute(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    ) {
        if (parameters == null || !parameters.isJsonObject) {
            callback.error("Invalid or missing parameters.")
            return
        }
        val data = parameters.asJsonObject

        // 从指定的 'android' 字段获取包名
        val androidPackage =
            if (data.has("android") && data.get("android").isJsonPrimitive) data.get("android").asString
            else null

        if (androidPackage.isNullOrEmpty()) {
            callback.error("Missing 'android' package name parameter.")
            return
        }
        val isInstalled = isAppInstalled(context, androidPackage)
        val response = JsonObject().apply {
            addProperty("installed", isInstalled)
        }
        callback.success(response)
    }


}
