/*
 * Receives the string returned by a JavaScript evaluation and parses it as a JSON object holding
 * width and height. It then turns the fragment's activity to sensor landscape or sensor portrait
 * to match the video's shape, and records that choice in orientationUtils. An error payload,
 * missing or non-positive dimensions, or a missing activity all end the call without changes.
 * Parse failures and null input are only logged.
 */
package com.dravator.basic.core.base

import android.content.pm.ActivityInfo
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.basic.common.utils.Logger
import org.json.JSONException
import org.json.JSONObject

/**
 * JS 执行结果回调
 * 用于处理 JavaScript 执行后返回的视频尺寸信息
 */
class JsResultCallback(private val fragment: BaseWebViewFragment) : ValueCallback<String> {
    override fun onReceiveValue(nativeValue: String?) {
        Logger.debug("VideoCheck", "JS Result: $nativeValue")
        // The result may arrive as a quoted JSON string literal. For example, "{\"width\":640}"
        // becomes {"width":640} once the outer quotes are stripped and each \" is unescaped; other
        // escapes stay as they are.
        val jsonString = if (nativeValue != null && nativeValue.startsWith("\"") && nativeValue.endsWith("\"")) {
            nativeValue.substring(1, nativeValue.length - 1).replace("\\\"", "\"")
        } else {
            nativeValue
        }

        try {
            // 空值在此抛出 NullPointerException，由下方统一记录
            val jsonObject = JSONObject(jsonString!!)
            if (jsonObject.has("error")) {
                Logger.warn("VideoCheck", "Error from JS: ${jsonObject.getString("error")}")
                return
            }

            if (!jsonObject.has("width") || !jsonObject.has("height")) return

            val width = jsonObject.getInt("width")
            val height = jsonObject.getInt("height")
            Logger.debug("VideoCheck", "Received dimensions: ${width}x${height}")

            if (height <= 0 || width <= 0) return

            val activity = fragment.activity ?: return
            // Only a shape strictly wider than tall counts as landscape: 1920x1080 gives 1.78 and
            // is landscape, while 1080x1080 gives 1.0 and is portrait.
            val requestedOrientation = if (width.toFloat() / height > 1) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
            activity.requestedOrientation = requestedOrientation

            // 1 marks landscape and 0 portrait, and rotate-with-system is switched on only for
            // landscape.
            val previousOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) 1 else 0
            val orientationUtils = fragment.orientationUtils
            orientationUtils.isRotateWithSystem = previousOrientation != 0
            orientationUtils.currentOrientation = previousOrientation
        } catch (e: JSONException) {
            Logger.error("VideoCheck", "Failed to parse JSON result from JS: $jsonString", e)
        } catch (e: NullPointerException) {
            Logger.error("VideoCheck", "Received null value from JS", e)
        }
    }
}
