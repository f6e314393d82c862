/*
 * Declares a bridge action that exposes the fixed name SimpleMethodName; its execute takes a
 * context, a JSON element and a callback and performs no work.
 */
package com.dravator.basic.core.miniprogram

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback
import net.dravator.miniprogram.bridge.actions.MiniProgramAction

class SimpleMethodAction : MiniProgramAction {
    override val name: String
        get() = "SimpleMethodName"

    override fun execute(
        context: Context,
        element: JsonElement?,
        callback: BridgeCallback
    ) {
        
    }
}
