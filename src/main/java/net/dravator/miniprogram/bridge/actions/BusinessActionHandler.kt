/*
 * Declares the business operations a host app implements for the mini program. Each one takes the
 * call's JSON parameters and the callback it answers through.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

public interface BusinessActionHandler {

    /**
     * scan, decodeQRCode and appHandleEvent have empty defaults. An implementer that skips them
     * still compiles, but never answers the callback for those calls.
     */
    public fun scan(context: Context, parameters: JsonElement?, callback: BridgeCallback) {}
    public fun decodeQRCode(context: Context, parameters: JsonElement?, callback: BridgeCallback) {}

    public fun openLoginPage(context: Context, parameters: JsonElement?, callback: BridgeCallback)

    public fun openBindPhonePage(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    )

    public fun openRealNamePage(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    )

    public fun openWeChatMiniProgram(
        context: Context,
        parameters: JsonElement?,
        callback: BridgeCallback,
    )

    public fun shareInfo(context: Context, parameters: JsonElement?, callback: BridgeCallback)

    public fun appHandleEvent(context: Context, parameters: JsonElement?, callback: BridgeCallback) {}
}
