package com.dravator.basic.core.utils

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.dravator.basic.common.utils.HToast
import app.util.CommonUtils
import com.dravator.basic.common.service.ScanService
import com.dravator.basic.core.R
import com.dravator.basic.core.js.tools.ParseUrl

/**
 * QR scanning: the camera permission is asked for first, then the scan service reads a code.
 */
object ScanUtils {

    /** Scans from activity; the result is handled by handleScanResult. */
    @JvmStatic
    fun requestScanPermission(activity: Activity) {
        scanWithPermission(activity) { handleScanResult(activity, it as String?) }
    }

    @JvmStatic
    fun startScan(fragment: Fragment) {
        fragment.activity?.let { requestScanPermission(it) }
    }

    /** Scans for a page that wants the scanned text back. */
    @JvmStatic
    fun requestPermissionForFragment(fragment: Fragment, callback: (String) -> Unit) {
        val activity = fragment.activity ?: return
        scanWithPermission(activity) { callback(it as String) }
    }

    /** Web addresses open in the web screen, app links (innerModule:) their screens; any other code can't be opened. */
    @JvmStatic
    fun handleScanResult(activity: Activity, result: String?) {
        if (TextUtils.isEmpty(result)) return
        if (result!!.startsWith("http")) {
            ARouterUtils.openWebUrl(activity, result)
        } else if (result.startsWith("innerModule:", true)) {
            ParseUrl.parseInnerModule(activity, result)
        } else {
            HToast.show(activity.getString(R.string.scan_code_cannot_open))
        }
    }

    private fun scanWithPermission(activity: Activity, onScanned: (Any?) -> Unit) {
        (CommonUtils.findProvider(ScanService::class.java) as ScanService?)?.scan(activity, onScanned)
    }
}
