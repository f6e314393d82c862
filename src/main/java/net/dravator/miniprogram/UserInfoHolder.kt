package net.dravator.miniprogram

import net.dravator.miniprogram.beans.MPUserInfoBean

/** The signed-in user as the mini program server last answered, or null. */
object UserInfoHolder {
    var userInfo: MPUserInfoBean? = null
}
