/*
 * Already-granted permissions answer true at once. Otherwise a non-cancelable dialog shows the
 * reason, and only its confirm button starts the system request. Each request registers a one-shot
 * launcher under its own key, unregisters it on the first result and reports the permissions not
 * granted, so an empty list means true.
 */
package net.dravator.miniprogram

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref

/** Asks for runtime permissions after telling why; reports whether all of them were granted. */
object PermissionHelper {

    fun requestPermissions(fragment: Fragment, permissions: Array<out String?>, reason: String, callback: (Boolean) -> Unit) {
        // Nulls are dropped first; an empty remainder makes all() true, so the callback hears true
        // with no dialog.
        val wanted = permissions.filterNotNull().toTypedArray()
        val context = fragment.requireContext()
        if (wanted.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            callback(true)
            return
        }
        AlertDialog.Builder(context)
            .setMessage(reason)
            .setCancelable(false)
            .setPositiveButton("确定") { _, _ -> launch(fragment, wanted) { denied -> callback(denied.isEmpty()) } }
            .setNegativeButton("取消") { _, _ -> callback(false) }
            .show()
    }

    fun request(fragment: Fragment, permissions: Array<String>, reason: String, onResult: (Boolean) -> Unit) {
        requestPermissions(fragment, permissions, reason, onResult)
    }

    private fun launch(fragment: Fragment, permissions: Array<String>, callback: (Array<out String>) -> Unit) {
        val requested = Ref.ObjectRef<Array<out String>?>()
        requested.element = permissions
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // A registry used without a lifecycle owner accepts registration at any time but is not
        // cleaned up automatically, hence the unregister in the result; the nanoTime key keeps
        // separate calls apart.
        launcher = fragment.requireActivity().activityResultRegistry.register(
            "permissions#" + System.nanoTime(), ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            onPermissionsResult(requested, callback, result)
        }
        launcher.launch(permissions)
    }

    /** Hands the callback the requested permissions that were not granted. */
    fun onPermissionsResult(requested: Ref.ObjectRef<Array<out String>?>, callback: Function1<Array<out String>, Unit>, result: Map<String, Boolean>) {
        // Example: requested [CAMERA, RECORD_AUDIO] with result {CAMERA=true} gives
        // [RECORD_AUDIO]; a missing key counts as not granted.
        callback((requested.element ?: emptyArray()).filter { result[it] != true }.toTypedArray())
    }
}
