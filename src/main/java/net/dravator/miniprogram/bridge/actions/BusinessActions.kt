/*
 * Lists the names of business actions the mini program can call. AppHandleEvent dispatches by
 * APP_HANDLE_EVENT, and a name is only callable once an action is registered under it in
 * ActionDispatcher.actions.
 */
package net.dravator.miniprogram.bridge.actions

/**
 * 定义小程序可调用的业务原生方法名称。
 * 使用 const val 使这些字符串在编译时被内联。
 */
public object BusinessActions {
    public const val SCAN: String = "Scan"
    public const val DECODE_QR_CODE: String = "DecodeQRCode"
    public const val GO_LOGIN: String = "GoLogin"
    public const val GO_BIND_PHONE: String = "GoBindPhoneNum"
    public const val GO_REAL_NAME_AUTH: String = "GoRealNameAuth"
    public const val OPEN_WX_MINI_PROGRAM: String = "OpenWechatMiniProgram"
    public const val SHARE: String = "Share"
    public const val APP_HANDLE_EVENT: String = "HandleCustomEvent"
}
