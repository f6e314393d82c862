/*
 * Wraps Huawei Scan Kit as a routed ScanService that decodes a code from a bitmap, draws a QR code
 * bitmap with a logo, and runs the camera scanner. For a camera scan, scan builds the launch
 * intent with getHWScanIntent and gives it, a new request code and a result callback to a
 * GhostAndroidAppFragment. Once that fragment is added, the callback reads the returned intent. It
 * then either retries after asking for camera permission or passes the text from getHWScanResult
 * to the caller. In both cases it removes the fragment afterwards.
 */
package net.dravator.scan

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Parcelable

import androidx.core.app.ActivityOptionsCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.permission.PermissionLists
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.dravator.basic.common.ghost.Ghost
import com.dravator.basic.common.ghost.GhostAndroidAppFragment
import com.dravator.basic.common.service.ScanService
import com.dravator.basic.core.base.requestCameraPermission

@Route(path = "/scan/ScanService")
class ScanServiceImpl : ScanService {

    /**
     * Limits the scanner to QR code and Data Matrix, with the guide and error check turned on,
     * then copies each option field into a string-keyed extra on an explicit ScanKitActivity
     * intent.
     */
    private fun getHWScanIntent(context: Context): Intent {
        val options = HmsScanAnalyzerOptions.Creator()
            .setHmsScanTypes(
                HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE
            )
            .setShowGuide(true)
            .setErrorCheck(true)
            .create()
        val intent = Intent(context, ScanKitActivity::class.java)
        intent.putExtra("ScanFormatValue", options.mode)
        intent.putExtra("ScanViewValue", options.viewType)
        intent.putExtra("ScanErrorCheck", options.errorCheck)
        intent.putExtra("ScanGuide", options.showGuide)
        return intent
    }


    /**
     * Returns the showResult of the HmsScan stored under "SCAN_RESULT". A null intent or a missing
     * extra gives an empty string, never null.
     */
    fun getHWScanResult(data: Intent?): String {
        return if (data != null) {
            (data.getParcelableExtra<Parcelable>("SCAN_RESULT") as HmsScan?)?.showResult
                ?: ""
        } else ""

    }


    override fun init(context: Context?) {

    }

    override fun analyse(context: Context, bitmap: Bitmap): String? {
        if (bitmap == null) {
            return null
        }
        // 获取图片内图片结果信息。
        // Set parsing parameters.
        // Call the barcode parsing API to parse the QR code in the picture.
        val hmsScans = ScanUtil.decodeWithBitmap(
            context,
            bitmap,
            HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, 8191)
                .setPhotoMode(false)
                .create()
        )
        // Only the first decoded code is returned, even when the picture holds several. A null or
        // empty result array gives null.
        if (hmsScans != null && hmsScans.isNotEmpty()) {
            return hmsScans[0].showResult
        }
        return null
    }

    override fun build(context: Context, content: String, width: Int, height: Int, bitmap: Bitmap): Bitmap? {
        // 生成二维码bitmap。
        // content —— 需要生成二维码的分享信息。
        // format —— 码制类型，参见api参考。
        // width/height —— 生成码图的宽和高。单位：px。
        // options —— 生成二维码图参数选项，如颜色、白边的设置等，参见api参考。
        val options = HmsBuildBitmapOption.Creator()
            .setBitmapBackgroundColor(Color.WHITE) // 码图背景颜色设置（非透明）。
            .setBitmapColor(Color.BLACK) // 码图码点颜色设置。
            .setBitmapMargin(0) // 白边宽度设置。
            .setQRLogoBitmap(bitmap)
            .create()
        // If ScanUtil throws a WriterException, it is logged and this stays null, so callers get
        // null rather than the exception. Any other exception still propagates.
        var qrBitmap: Bitmap? = null
        try {
            qrBitmap = ScanUtil.buildBitmap(
                content,
                HmsScanBase.QRCODE_SCAN_TYPE,
                width,
                height,
                options
            )
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return qrBitmap
    }

    override fun scan(activity: Activity, callback: (Any?) -> Unit) {
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity)
        val intent = getHWScanIntent(activity)
        val ft: FragmentManager = activity.fragmentManager
        val ghostFragment = GhostAndroidAppFragment()

        // Runs once per scanner result. A null intent or a missing SCAN_RESULT_CODE counts as 0,
        // which falls through to the normal branch. Whichever branch is taken, the fragment is
        // removed afterwards.
        val requestCallback: (Int, Intent?) -> Unit = { resultCode: Int, data: Intent? ->
            val scanResult = data?.let {
                data.getIntExtra("SCAN_RESULT_CODE", 0)
            } ?: 0
            // Result code 2: request the permission and scan again once it is granted
            if (scanResult == 2) {
                requestCameraPermission(activity) { grantedList ->
                    if (grantedList == true) {
                        // The retry calls scan again, which builds a fresh intent and fragment
                        // under the next request code. If permission is refused, callback is never
                        // invoked.
                        scan(activity, callback)
                    }
                }
            } else {
                callback(getHWScanResult(data))
            }

            ft.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()

        }
        intent.putExtra("GHOST_REQUEST_FLAG", true)
        // The shared counter is incremented before it is read, so each call uses a code one above
        // the last. For example, 5 becomes 6 and this fragment gets 6.
        Ghost.setRequestCode(Ghost.getRequestCode() + 1)
        val requestCode: Int = Ghost.getRequestCode()
        ghostFragment.requestCode = requestCode
        ghostFragment.intent = intent
        ghostFragment.options = options
        ghostFragment.resultCallback = requestCallback
        // commitAllowingStateLoss still commits after the activity has saved its state, but the
        // add may be lost if that state is restored later.
        ft.beginTransaction().add(ghostFragment, "GhostFragment").commitAllowingStateLoss()
    }

}
