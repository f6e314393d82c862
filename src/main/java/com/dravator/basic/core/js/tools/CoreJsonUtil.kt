package com.dravator.basic.core.js.tools

import org.json.JSONObject

object CoreJsonUtil {
    /** The value under key as text (an object or array as its JSON), or null when absent. */
    @JvmStatic
    fun parseJsonBykey(json: JSONObject, key: String): String? {
        return if (json.has(key) && !json.isNull(key)) json.get(key).toString() else null
    }
}
