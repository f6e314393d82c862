/*
 * Result handler for a ghost fragment launch. Whatever the result code or intent, it schedules a
 * RangeAuthRunnable on the web view and removes the ghost fragment.
 */
package com.dravator.basic.core.js

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.dravator.basic.common.ghost.GhostFragment
import com.dravator.basic.core.widget.web.miniprogram.AppBean
import net.dravator.jssdk.JsCallback2

class RangeLaunchCallback(
    private val fm: FragmentManager,
    private val fragment: GhostFragment,
    private val owner: XhJsCallback2,
    private val range: ArrayList<String>,
    private val callback: JsCallback2,
    private val isAuthorized: Boolean,
    private val key: String,
    private val appBean: AppBean
) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        // The result is ignored here; the runnable checks phone binding itself when it runs on the
        // UI thread 500 ms later, so the check sees the state as it is after that delay.
        owner.webViewFragment.webView.postDelayed(
            RangeAuthRunnable(
                range,
                owner,
                callback,
                isAuthorized,
                key,
                appBean
            ),
            500
        )

        // 回调执行完毕 移除fragment
        val fragmentTransaction = fm.beginTransaction()
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
