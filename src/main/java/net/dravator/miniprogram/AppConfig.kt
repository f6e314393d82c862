package net.dravator.miniprogram

/** Site settings of the host app, set when the mini program SDK is set up. */
object AppConfig {
    lateinit var APP_SITE: String
    lateinit var APP_SIGN: String
    lateinit var APP_HOST: String
}
