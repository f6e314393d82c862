/*
 * Contract for bridge actions: liveness face auth, with or without a face token, getting a ticket
 * or token, and app login. Each action takes a context, optional JSON data and a BridgeCallback
 * for its reply.
 */
package net.dravator.miniprogram.services

import android.content.Context
import com.google.gson.JsonElement
import net.dravator.miniprogram.bridge.BridgeCallback

interface MPZWService {

    fun livenessFaceAuth(context: Context, data: JsonElement?, callback: BridgeCallback)

    fun livenessFaceAuthWithFaceToken(context: Context, data: JsonElement?, callback: BridgeCallback)

    fun getTicket(context: Context, data: JsonElement?, callback: BridgeCallback)

    fun getToken(context: Context, data: JsonElement?, callback: BridgeCallback)

    fun loginapp(context: Context, data: JsonElement?, callback: BridgeCallback)
}
