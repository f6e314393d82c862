/*
 * Links a web page's location and file-input requests to Android screens. Each function first asks
 * the fragment for permissions and gets back a result map. If any entry is false, it answers the
 * web callback with a refusal; otherwise it starts the matching system activity. Each capture or
 * chooser flow stores its result handler in takePictureBack and then launches takePictureLauncher,
 * so a newer call replaces a pending handler. The web callback gets URIs on success and null on
 * refusal or cancellation.
 */
package com.dravator.client

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.sdk.ValueCallback
import com.dravator.client.ui.fragment.AbsBaseFragmentKt
import java.io.File

fun AbsBaseFragmentKt.requestLocationPermission(
    origin: String,
    callback: GeolocationPermissionsCallback,
    onRefuse: () -> Unit
) {
    // Stays null when both location permissions are already granted, so no dialog is shown and the
    // dismiss call further down does nothing.
    var permissionDialog: PermissionDialog? = null
    if (ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        permissionDialog = PermissionDialog(this.requireContext())
        permissionDialog.show()
    }
    // The dialog is dismissed whatever the outcome, so it never outlives the permission request.
    requestLocationPermissions {
        permissionDialog?.dismiss()
        if (it.containsValue(false)) {
            // A single denied entry, fine or coarse, refuses the page's request for this origin
            // and also runs onRefuse.
            callback.invoke(origin, false, false)
            onRefuse()
        } else {
            callback.invoke(origin, true, false)
        }
    }
}

fun AbsBaseFragmentKt.openVideoCapture(callback: ValueCallback<Array<Uri>>?) {
    this.requestRecordAudioAndCameraPermissions {
        if (it.containsValue(false)) {
            // Passing null tells the page that no file was chosen.
            callback?.onReceiveValue(null)
        } else {
            val context = requireContext()
            // From Android Q on, the file goes in the app's own external Movies directory; on
            // older versions it goes in a folder under the shared storage root.
            val cacheDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)?.path
            } else {
                "${Environment.getExternalStorageDirectory()}${File.separator}ClientWebTakeImageProvider${File.separator}"
            }
            val filePath = cacheDir?.let { File(it) }
            filePath?.mkdirs()
            // The millisecond timestamp keeps names apart between calls, for example
            // video_1700000000000.mp4.
            val filename = "video_${System.currentTimeMillis()}.mp4"
            val outFile =
                File(filePath, filename)
            // The authority is the package name plus this suffix, and FileProvider throws if
            // outFile is not under a path set up for that provider.
            val takeVideoUri =
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".ClientWebTakeImageProvider",
                    outFile
                )
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takeVideoUri)
            // Lets the camera app read and write the target URI, since it writes the recording
            // straight to outFile.
            intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // The result intent is not read; on RESULT_OK the page gets the URI built before
            // launch, because the camera wrote to that file.
            this.takePictureBack = { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    callback?.onReceiveValue(arrayOf(takeVideoUri))
                } else {
                    callback?.onReceiveValue(null)
                }
            }
            takePictureLauncher.launch(intent, null)
        }
    }
}


fun AbsBaseFragmentKt.openImageCapture(callback: ValueCallback<Array<Uri>>?) {
    this.requestCameraPermission {
        if (it.containsValue(false)) {
            callback?.onReceiveValue(null)
        } else {
            val context = requireContext()
            val cacheDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path
            } else {
                "${Environment.getExternalStorageDirectory()}${File.separator}ClientWebTakeImageProvider${File.separator}"
            }
            val filePath = cacheDir?.let { File(it) }
            filePath?.mkdirs()
            // The photo follows the video flow above, using the Pictures directory and an img_
            // prefix.
            val filename = "img_${System.currentTimeMillis()}.png"
            val outFile =
                File(filePath, filename)
            val takePhotoUri =
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".ClientWebTakeImageProvider",
                    outFile
                )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
            intent.flags =
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            this.takePictureBack = { result: ActivityResult ->
                if (result.resultCode == Activity.RESULT_OK) {
                    callback?.onReceiveValue(arrayOf(takePhotoUri))
                } else {
                    callback?.onReceiveValue(null)
                }
            }
            takePictureLauncher.launch(intent, null)
        }
    }
}


fun AbsBaseFragmentKt.openFileChooser(
    callback: ValueCallback<Array<Uri>>?,
    acceptTypes: Array<String>?,
    isCapture: Boolean
) {
    this.requestStoragePermissions {
        if (it.containsValue(false)) {
            callback?.onReceiveValue(null)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // Several picks are allowed only when isCapture is true.
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isCapture)
                type = "*/*"
                if (!acceptTypes.isNullOrEmpty()) {
                    putExtra(Intent.EXTRA_MIME_TYPES, acceptTypes)
                }
            }
            // Unlike the capture flows, the result code is not checked; only whether result data
            // came back matters.
            this.takePictureBack = { result: ActivityResult ->
                if (result.data != null) {
                    callback?.onReceiveValue(
                        try {
                            // a single pick comes as the data string, several picks as clip data
                            if (result.data!!.dataString != null) {
                                // When dataString is set it wins, even if clipData is also
                                // present.
                                arrayOf(Uri.parse(result.data!!.dataString))
                            } else if (result.data!!.clipData != null) {
                                result.data!!.clipData?.let { data ->
                                    Array(data.itemCount) { index ->
                                        data.getItemAt(index).uri
                                    }
                                }
                            } else {
                                // Data with neither a URI string nor clip data gives an empty
                                // array, not null.
                                arrayOf()
                            }
                        } catch (e: Exception) {
                            // Any failure while reading the picks also gives an empty array.
                            arrayOf()
                        }
                    )
                } else {
                    // No data, such as when the chooser is dismissed, gives null.
                    callback?.onReceiveValue(null)
                }
            }
            takePictureLauncher.launch(intent, null)
        }
    }
}
