package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * A native method a mini program may call; ActionDispatcher finds it by name.
 */
interface MiniProgramAction {
    val name: String
        get() = javaClass.simpleName

    fun execute(context: Context, parameters: JsonElement?, callback: BridgeCallback)
}
