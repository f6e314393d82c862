package net.dravator.miniprogram

/** The host app's id sent with every mini program server request: its package name. */
object AppIdProvider {
    fun getAppId(): String = ConfigHolder.getApp().packageName
}
