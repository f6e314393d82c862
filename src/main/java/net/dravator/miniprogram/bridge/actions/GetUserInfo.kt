/*
 * Only the user reaches the page; overwrite and context are accepted but not read, so neither
 * changes the result.
 */
package net.dravator.miniprogram.bridge.actions

import android.content.Context
import net.dravator.miniprogram.beans.MPUserInfoBean
import net.dravator.miniprogram.bridge.BridgeCallback

/**
 * 获取用户信息：把读到的用户信息交给小程序回调。
 */
object GetUserInfo {
    @JvmStatic
    fun onUserInfoLoaded(callback: BridgeCallback, overwrite: Boolean, context: Context, userInfo: MPUserInfoBean) {
        callback.success(userInfo)
    }
}
