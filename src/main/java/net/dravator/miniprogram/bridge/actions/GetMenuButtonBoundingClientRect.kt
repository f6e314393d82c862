package net.dravator.miniprogram.bridge.actions

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.bridge.BridgeCallback
import org.json.JSONObject

/**
 * 向小程序返回自定义菜单按钮的布局信息。
 */
class GetMenuButtonBoundingClientRect : MiniProgramAction {
    private val onGetInfo: () -> JSONObject

    constructor(onGetInfo: () -> JSONObject) {
        this.onGetInfo = onGetInfo
    }

    /**
     * The rect is read again on every call and never cached, so it matches the fragment's layout
     * at that moment. It is handed on as Gson's tree, as GetApiUnParams does, so the bridge writes
     * its fields and not the org.json object's inner map.
     */
    override fun execute(context: Context, params: JsonElement?, callback: BridgeCallback) {
        callback.success(JsonParser().parse(onGetInfo().toString()))
    }

    companion object {
        private fun getMenuButtonRect(fragment: MiniProgramFragment): JSONObject {
            return fragment.getMenuButtonRect()
        }

        @JvmStatic
        fun create(fragment: MiniProgramFragment): GetMenuButtonBoundingClientRect {
            // The lambda keeps a reference to the fragment for as long as this action exists.
            return GetMenuButtonBoundingClientRect { getMenuButtonRect(fragment) }
        }
    }
}
