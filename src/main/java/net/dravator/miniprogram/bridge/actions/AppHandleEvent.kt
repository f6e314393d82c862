/*
 * Passes a custom event unchanged to the action registered under BusinessActions.APP_HANDLE_EVENT.
 * If none is registered, the dispatcher answers the page with a not-found error.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.ActionDispatcher
import net.dravator.miniprogram.bridge.BridgeCallback

public object AppHandleEvent : MiniProgramAction {

    /**
     * 接收小程序发来的自定义消息指令
     */
    override fun execute(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    ) {
        ActionDispatcher.dispatch(
            context,
            BusinessActions.APP_HANDLE_EVENT,
            parameters,
            callback
        )
    }
}
