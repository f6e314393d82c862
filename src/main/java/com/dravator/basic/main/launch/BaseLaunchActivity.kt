package com.dravator.basic.main.launch

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.dao.presenter.BasePresenter

/**
 * Base of the launch screen: asks for the app's runtime permissions once the privacy terms are
 * agreed, then hands over to [onPermissionsFinished].
 */
abstract class BaseLaunchActivity : BaseActivity<BasePresenter<*>>() {

    abstract fun onPermissionsFinished()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LAUNCH_PERMISSIONS) {
            // Denied permissions don't stop the launch; the features that need them ask again.
            onPermissionsFinished()
        }
    }

    companion object {
        const val REQUEST_LAUNCH_PERMISSIONS = 0x1001

        /**
         * Requests the dangerous permissions the manifest declares and the user hasn't granted yet.
         */
        @JvmStatic
        fun requestFinalPermissions(activity: BaseLaunchActivity) {
            val info: PackageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            val missing = (info.requestedPermissions ?: emptyArray()).filter { name ->
                val dangerous = try {
                    val level = activity.packageManager.getPermissionInfo(name, 0).protection
                    level == PermissionInfo.PROTECTION_DANGEROUS
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                dangerous && ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                activity.onPermissionsFinished()
            } else {
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_LAUNCH_PERMISSIONS)
            }
        }
    }
}
