/*
 * Adds an "un" value to the request's "data" object, computed by SignUtils.sign over the data
 * values, and returns the updated object. Every value is read as a string, and empty values and
 * the "apiSign" entry are skipped. The non-empty userInfo.us, when present, is added, the list is
 * sorted ascending and then joined from last to first. For example, values "b", "a", "c" with us
 * "d" sort to a,b,c,d and are signed as "dcba".
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import net.dravator.miniprogram.SignUtils
import net.dravator.miniprogram.UserInfoHolder
import net.dravator.miniprogram.bridge.BridgeCallback
import org.json.JSONException
import org.json.JSONObject

object GetApiUnParams : MiniProgramAction {
    @Throws(JSONException::class)
    override fun execute(context: Context, element: JsonElement?, callback: BridgeCallback) {
        if (element == null || !element.isJsonObject) {
            callback.error("Invalid parameters: params must be a JSON object.")
            return
        }
        val jsonObject = try {
            JSONObject(element.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            callback.error("Parameter parsing error")
            return
        }
        if (!jsonObject.has("data")) {
            callback.error("Invalid parameters: data is required.")
            return
        }
        val maps = HashMap<String, String>()
        // If "data" exists but is not an object, signing runs on an empty object, and the reply's
        // data becomes just {"un": …}.
        val data = jsonObject.optJSONObject("data") ?: JSONObject()
        // 获取所有键
        val keys = data.keys()
        // 遍历键
        while (keys.hasNext()) {
            val key = keys.next()
            val value = data.getString(key)
            maps[key] = value
        }

        val datas = ArrayList<String>()
        for ((key1, value1) in maps) {
            if (!TextUtils.isEmpty(value1) && key1 != "apiSign") {
                datas.add(value1)
            }
        }

        val userInfo = UserInfoHolder.userInfo
        // Without user info, or with an empty us, only the data values are signed.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.us)) {
            datas.add(userInfo.us)
        }

        datas.sort()
        val sb = StringBuffer()
        for (i in datas.indices.reversed()) {
            sb.append(datas[i])
        }
        data.put("un", SignUtils.sign(sb.toString()))
        jsonObject.put("data", data)
        callback.success(JsonParser().parse(jsonObject.toString()))
    }
}
