/*
 * Lets a mini program pick images, either by taking a photo with the camera or by choosing from
 * the system picker, and returns copies of them through the bridge callback. execute reads the
 * request and either goes straight to one of the two sources or first shows a three-option chooser
 * dialog. Each source registers a result handler on the fragment and then launches through the
 * fragment's launcher. The handler gathers the returned URIs, and FileCopier copies them before
 * MPChooseFile is sent to the callback. Every cancel, denial or empty result ends in
 * callback.success(null), so the caller always gets a reply.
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

class ChooseImage(private val fragment: MiniProgramFragment) :
    MiniProgramAction {
    override fun execute(context: Context, element: JsonElement?, callback: BridgeCallback) {
        // Defaults to 1 when the element is null, is not an object, or has no "count". The value
        // only decides whether multiple selection is allowed: 1 gives a single pick and 5 gives
        // multiple, with no upper limit enforced here.
        val count =
            if (element != null) if (element.isJsonObject && element.asJsonObject.has("count")) element.asJsonObject["count"].asInt else 1 else 1
        // Type 1 opens the camera directly and type 2 opens the picker. Any other value, including
        // the default 3 used when "type" is absent, shows the chooser.
        val type =
            if (element != null) if (element.isJsonObject && element.asJsonObject.has("type")) element.asJsonObject["type"].asInt else 3 else 3
        if (type == 1) {
            openCamera(callback)
        } else if (type == 2) {
            openFilePicker(count > 1, callback)
        } else {
            val activity = fragment.requireActivity()
            val chooserDialog = ChooserDialog()
            // The activity's simple class name serves as both the dialog title and the fragment
            // tag passed to show.
            chooserDialog.title = activity.javaClass.simpleName
            chooserDialog.fragmentManager = activity.supportFragmentManager
            chooserDialog.isCancelable = true
            chooserDialog.isCanceledOnTouchOutside = true
            chooserDialog.addOption(ChooserOption("拍摄"))
            chooserDialog.addOption(ChooserOption("从相册选择"))
            chooserDialog.addOption(ChooserOption("取消"))
            // Positions follow the order of the addOption calls above, so reordering the options
            // must be matched here: 0 is the camera, 1 the picker and 2 cancel.
            chooserDialog.setItemClickListener { _, _, position ->
                when (position) {
                    0 -> {
                        openCamera(callback)
                    }

                    1 -> {
                        openFilePicker(count > 1, callback)
                    }

                    2 -> {
                        callback.success(null)
                    }
                }
            }
            // Back press or an outside touch reports null like the cancel option does, so the
            // bridge call is not left unanswered.
            chooserDialog.setCancelListener(DialogInterface.OnCancelListener {
                callback.success(null)
            })
            chooserDialog.show(chooserDialog.fragmentManager, chooserDialog.title)
        }
    }

    /**
     * Asks for CAMERA first and proceeds only if it is granted. A denial answers with null.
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
                // Create a URI for storing the captured image
                val photoUri = FileChooserHelper.createImageUri(context)
                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // When createImageUri returns null, no EXTRA_OUTPUT is set, and the handler below
                // falls back to the URI in the result Intent.
                if (photoUri != null) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                }
                cameraIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                // Set callback to handle camera result
                fragment.setCameraResultHandler { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK) {
                        val fileUris: MutableList<Uri> = ArrayList()
                        if (photoUri == null) {
                            // Fallback in case the photo was directly attached into data
                            val dataUri = result.data?.data
                            if (dataUri != null) {
                                fileUris.add(dataUri)
                            }
                        } else {
                            fileUris.add(photoUri)
                        }

                        if (!fileUris.isEmpty()) {
                            // Copies go through ConfigHolder.context rather than the fragment's
                            // context. The callback fires with whatever list FileCopier hands
                            // back.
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

    private fun openFilePicker(enableMultiple: Boolean, callback: BridgeCallback) {
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, enableMultiple)
        intent.setType("image/*")
        // Set callback to handle file picker result
        fragment.setFilePickerResultHandler { result: ActivityResult ->
            handleActivityResult(
                result,
                callback
            )
        }
        fragment.getFilePickerLauncher().launch(intent, null)
    }

    /**
     * Cancel is recognised by a null data Intent; the result code is not checked.
     */
    private fun handleActivityResult(result: ActivityResult, callback: BridgeCallback) {
        val data: Intent? = result.data
        if (data == null) {
            // User canceled file selection
            callback.success(null)
            return
        }

        val fileUris = ArrayList<Uri>()
        val clipData = data.getClipData()
        // ClipData wins over getData. For example, picking three images yields three URIs from
        // ClipData, while a single pick usually arrives only through getData.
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

        // An empty list, such as ClipData with zero items, is answered with null instead of
        // calling the copier.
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
         * Exposes the factory as a static method for Java callers.
         */
        @JvmStatic
        fun create(fragment: MiniProgramFragment): ChooseImage {
            return ChooseImage(fragment)
        }
    }
}
