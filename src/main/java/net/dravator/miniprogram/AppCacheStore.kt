package net.dravator.miniprogram

import android.content.Context
import android.content.SharedPreferences

/** The mini program runtime's small key-value store (cached app beans, check times, prompt dates). */
object AppCacheStore {
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        prefs = context.applicationContext.getSharedPreferences("mini_program_cache", Context.MODE_PRIVATE)
    }
}
