/*
 * Lets a mini program obtain a video, either recorded with the camera or chosen from the system
 * picker, and returns copies of it through the bridge callback. execute ignores its element and
 * always shows a three-option chooser. The choice leads to openCamera or openFilePicker, each of
 * which registers a result handler on the fragment before launching through the fragment's
 * launcher. Returned URIs are copied by FileCopier and wrapped in MPChooseFile. Cancels, denials
 * and empty results all answer success(null).
 */
package net.dravator.miniprogram.bridge.actions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.google.gson.JsonElement
import net.dravator.miniprogram.ChooserDialog
import net.dravator.miniprogram.ChooserOption
import net.dravator.miniprogram.ConfigHolder
import net.dravator.miniprogram.FileChooserHelper
import net.dravator.miniprogram.FileCopier
import net.dravator.miniprogram.MiniProgramFragment
import net.dravator.miniprogram.PermissionHelper
import net.dravator.miniprogram.beans.MPChooseFile
import net.dravator.miniprogram.bridge.BridgeCallback

class ChooseVideo(private val fragment: MiniProgramFragment) :
    MiniProgramAction {
    override fun execute(context: Context, element: JsonElement?, callback: BridgeCallback) {
        val activity = fragment.requireActivity()
        val chooserDialog = ChooserDialog()
        chooserDialog.title = activity.javaClass.simpleName
        chooserDialog.fragmentManager = activity.supportFragmentManager
        chooserDialog.isCancelable = true
        chooserDialog.isCanceledOnTouchOutside = true
        chooserDialog.addOption(ChooserOption("拍摄"))
        chooserDialog.addOption(ChooserOption("从相册选择"))
        chooserDialog.addOption(ChooserOption("取消"))
        // Positions track the order of the addOption calls: 0 records, 1 picks from storage and 2
        // cancels. Changing the option order requires changing this mapping too.
        chooserDialog.setItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    openCamera(callback)
                }

                1 -> {
                    openFilePicker(callback)
                }

                2 -> {
                    callback.success(null)
                }
            }
        }
        // Dismissal by back press or touch outside also replies with null, so the bridge call
        // always completes.
        chooserDialog.setCancelListener(DialogInterface.OnCancelListener {
            callback.success(null)
        })
        chooserDialog.show(chooserDialog.fragmentManager, chooserDialog.title)
    }

    /**
     * Requests CAMERA before building the capture Intent. A denial answers with null without
     * launching anything.
     */
    private fun openCamera(callback: BridgeCallback) {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        PermissionHelper.requestPermissions(
            fragment,
            permissions,
            "使用此功能需要先授予相机权限，以正常使用拍摄图片视频、扫一扫等功能。"
        ) { granted ->
            if (granted) {
                val context = fragment.requireContext()
                // Create a URI for storing the captured video
                val photoUri = FileChooserHelper.createVideoUri(context)
                val cameraIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // If createVideoUri returns null, the recorder picks its own location, and the
                // handler reads the URI from the result Intent instead.
                if (photoUri != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                }
                cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // Set callback to handle camera result
                fragment.setCameraResultHandler { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val fileUris: MutableList<Uri> = ArrayList()
                        if (photoUri == null) {
                            // Fallback in case the video was directly attached into data
                            val dataUri = result.data?.data
                            if (dataUri != null) {
                                fileUris.add(dataUri)
                            }
                        } else {
                            fileUris.add(photoUri)
                        }

                        if (!fileUris.isEmpty()) {
                            // The copy uses ConfigHolder.context, and its completion lambda sends
                            // the copied list to the caller.
                            val fileCopier = FileCopier(ConfigHolder.context) { copiedFiles ->
                                callback.success(MPChooseFile(copiedFiles))
                            }
                            fileCopier.copy(*fileUris.toTypedArray())
                        } else {
                            callback.success(null)
                        }
                    } else {
                        callback.success(null)
                    }
                }
                // Launch the camera
                fragment.getCameraLauncher().launch(cameraIntent, null)
            } else {
                callback.success(null)
            }
        }
    }

    private fun openFilePicker(callback: BridgeCallback) {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("video/*")
        // Set callback to handle file picker result
        fragment.setFilePickerResultHandler { result: ActivityResult ->
            handleActivityResult(
                result,
                callback
            )
        }
        fragment.getFilePickerLauncher().launch(intent, null)
    }

    private fun handleActivityResult(result: ActivityResult, callback: BridgeCallback) {
        val data: Intent? = result.data
        // A missing data Intent is treated as cancellation; the result code is not consulted.
        if (data == null) {
            // User canceled file selection
            callback.success(null)
            return
        }

        val fileUris = ArrayList<Uri>()
        val clipData = data.getClipData()
        // ClipData is read in full when present, and getData is used only when it is absent. A
        // ClipData with zero items leads to a null reply below.
        if (clipData != null) {
            // Multiple files selected
            for (i in 0..<clipData.getItemCount()) {
                fileUris.add(clipData.getItemAt(i).getUri())
            }
        } else {
            // Single file selected
            val dataUri = data.getData()
            if (dataUri != null) {
                fileUris.add(dataUri)
            }
        }

        if (!fileUris.isEmpty()) {
            // Copy the selected files before returning them
            val fileCopier = FileCopier(ConfigHolder.context) { copiedFiles ->
                callback.success(MPChooseFile(copiedFiles))
            }
            fileCopier.copy(*fileUris.toTypedArray())
        } else {
            callback.success(null)
        }
    }

    companion object {
        /**
         * Static factory so that Java code can call ChooseVideo.create(fragment).
         */
        @JvmStatic
        fun create(fragment: MiniProgramFragment): ChooseVideo {
            return ChooseVideo(fragment)
        }
    }
}
