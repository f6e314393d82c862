package net.dravator.miniprogram

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

/** Application-wide settings of the mini program runtime. */
object ConfigHolder {

    /** Hidden window height (px) above the bar height that still counts as "keyboard closed". */
    @JvmField
    val keyboardThreshold: Lazy<Int> = lazy { 100 }

    @JvmStatic
    fun getApp(): Application = Utils.getApp()

    @JvmStatic
    val context: Context
        get() = getApp().applicationContext
}
