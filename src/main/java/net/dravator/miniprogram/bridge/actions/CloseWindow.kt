/*
 * Closes the current screen by finishing the Activity when the given context is one; otherwise it
 * does nothing, and the callback is never invoked.
 */
package net.dravator.miniprogram.bridge.actions

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

object CloseWindow : MiniProgramAction {
    override fun execute(context: Context, element: JsonElement?, callback: BridgeCallback) {
        if (context is Activity) {
            val activity = context as Activity
            activity.finish()
        }
    }
}
