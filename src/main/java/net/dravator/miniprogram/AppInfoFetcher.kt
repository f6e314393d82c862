package net.dravator.miniprogram

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dravator.miniprogram.beans.MPBaseParam
import org.json.JSONObject

/** Fetches the app bean JSON of a mini program code and caches it; the callback gets it on the main thread, or null. */
suspend fun fetchMiniProgramInfo(context: Context, code: String, callback: (String?) -> Any?) {
    val json = withContext(Dispatchers.IO) {
        runCatching {
            val params = HashMap<String, Any>(MPBaseParam().getMap())
            params["code"] = code
            val body = ApiClientHolder.get().create(MiniAppApi::class.java)
                .get("miniprogramapi/appVersion/info", params).blockingFirst().body()?.string()
            JSONObject(body ?: "").optJSONObject("data")?.toString()
        }.getOrNull()
    }
    if (json != null) {
        if (AppCacheStore.prefs == null) AppCacheStore.init(context)
        AppCacheStore.prefs!!.edit().putString(AppCodeParser.versionKey(code), json)
            .putLong(AppCodeParser.timeKey(code), System.currentTimeMillis()).apply()
    }
    withContext(Dispatchers.Main) { callback(json) }
}
