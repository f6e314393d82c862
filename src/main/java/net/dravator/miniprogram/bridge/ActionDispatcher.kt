/*
 * Routes mini program calls by name to actions held in a shared map; dispatch only reads the map,
 * so an action must be registered before the page calls it.
 */
package net.dravator.miniprogram.bridge

import android.content.Context
import com.google.gson.JsonElement
import java.util.concurrent.ConcurrentHashMap
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

public abstract class ActionDispatcher {
    public companion object {
        /**
         * ConcurrentHashMap lets registration and lookup run on different threads; a later put
         * under the same name replaces the earlier action.
         */
        public val actions: ConcurrentHashMap<String, MiniProgramAction> = ConcurrentHashMap()

        public fun dispatch(
            context: Context,
            actionName: String,
            parameters: JsonElement?,
            callback: BridgeCallback,
        ) {
            val action = actions[actionName]
            if (action != null) {
                try {
                    // Only exceptions thrown while execute runs become an error callback with the
                    // default code -1.
                    action.execute(context, parameters, callback)
                } catch (e: Exception) {
                    callback.error("Error executing action '${actionName}': ${e.message}")
                }
            } else {
                callback.error("Action '${actionName}' not found or not registered.")
            }
        }
    }
}
