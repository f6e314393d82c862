/*
 * Replies with the window's current screenBrightness wrapped in MPBright. The context must be an
 * Activity, or the cast throws ClassCastException.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.beans.MPBright
import net.dravator.miniprogram.bridge.BridgeCallback

object GetBrightness : MiniProgramAction {
    override fun execute(context: Context, element: JsonElement?, callback: BridgeCallback) {
        val brightness = MPBright()
        brightness.brightness = (context as Activity).getWindow().attributes.screenBrightness
        callback.success(brightness)
    }
}
