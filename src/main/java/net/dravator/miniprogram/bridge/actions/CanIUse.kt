/*
 * Tells the page whether an action name is registered. It always answers through success, with 1
 * for yes and 0 for no, and never through error.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.ActionDispatcher
import net.dravator.miniprogram.bridge.BridgeCallback

public object CanIUse : MiniProgramAction {

    override fun execute(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    ) {
        var can = 0
        if (parameters !== null && parameters.isJsonObject && parameters.asJsonObject.has("name")) {
            try {
                // A leading "xh" is stripped once, so {"name":"xhScan"} checks "Scan". A null or
                // non-primitive name makes asString throw; that is caught and reported as 0.
                val actionName = parameters.asJsonObject.get("name").asString.let {
                    if (it.startsWith("xh")) {
                        it.substring(2)
                    } else it
                }
                can = if (ActionDispatcher.actions.containsKey(actionName)) 1 else 0
                callback.success(can)
                return
            } catch (e: Exception) {
                can = 0
            }
        }
        callback.success(can)
    }
}
