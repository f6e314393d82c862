/*
 * Starts payment for a scanned QR code. Kind 0 opens a wallet web page with the code URI-encoded
 * as a query parameter. Other kinds run a bag-binding check for the cached user's m2oId.
 */
package com.dravator.basic.core.utils

import android.app.Activity
import android.net.Uri
import com.dravator.basic.dao.appConfig.UserCache

class PayLaunchAction(
    private val activity: Activity,
    private val qrCode: String,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> ARouterUtils.openWebUrl(activity, "https://wallet-frontend.portal.example/#/pay?qrCode=" + Uri.encode(qrCode))
            else -> NTHUtil.checkBagBinding(activity, 1, UserCache.getInstance().userInfo.m2oId, qrCode)
        }
    }
}
