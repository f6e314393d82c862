/*
 * Handles the result of a sliding verification hosted by a ghost fragment. It maps the result code
 * to a status string for the H5 callback through the owner, then removes the fragment.
 */
package com.dravator.basic.core.js

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.dravator.basic.common.ghost.GhostFragment
import net.dravator.jssdk.JsCallback2

class CheckAuthCodeResultCallback(
    private val fm: FragmentManager,
    private val fragment: GhostFragment,
    private val owner: XhJsCallback2,
    private val callback: JsCallback2
) : (Int, Intent?) -> Unit {
    override fun invoke(resultCode: Int, data: Intent?) {

        // 处理滑块验证结果
        when (resultCode) {
            Activity.RESULT_OK -> {
                // OK counts as verified only when the returned slidingVerifyId is non-empty; a
                // null intent or an empty id reports failed with a reason.
                val captchaId = data?.getStringExtra("slidingVerifyId")
                if (!captchaId.isNullOrEmpty()) {
                    owner.xhCheckAuthCodeCallbackResult(callback, "verified", captchaId, null)
                } else {
                    owner.xhCheckAuthCodeCallbackResult(
                        callback,
                        "failed",
                        null,
                        "captchaId is empty"
                    )
                }
            }

            Activity.RESULT_CANCELED -> {
                owner.xhCheckAuthCodeCallbackResult(callback, "cancelled", null, null)
            }

            else -> {
                // Any result code other than OK or CANCELED is reported as a failure.
                owner.xhCheckAuthCodeCallbackResult(
                    callback,
                    "failed",
                    null,
                    "sliding verification failed"
                )
            }
        }

        // 回调执行完毕 移除fragment
        val fragmentTransaction = fm.beginTransaction()
        // The ghost fragment is removed only after reporting; commitAllowingStateLoss lets the
        // removal go through even after the fragment manager has saved its state.
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }
}
