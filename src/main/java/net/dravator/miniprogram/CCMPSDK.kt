package net.dravator.miniprogram

import android.content.Context
import com.dravator.basic.core.utils.ARouterUtils

/**
 * Entry of the mini-program container. No screen of the sources hosts the mini program page (MiniProgramFragment),
 * so a mini program opens as a web page.
 */
object CCMPSDK {

    fun open(context: Context, url: String) {
        ARouterUtils.openWebPage(context, 4, url, null, true, false)
    }

    /** The signed-in user's profile changed: the mini program server's copy is dropped, so it is asked again. */
    fun notifyChangeUserInfo() {
        UserInfoHolder.userInfo = null
    }
}
