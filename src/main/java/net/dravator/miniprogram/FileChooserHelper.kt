/*
 * Handles a WebView's file input and its geolocation prompts for a ChooserFragment. The file paths
 * share one pending ValueCallback held in FileChooserHolder. showFileChooser answers any earlier
 * callback with null and stores the new one, and each finishing path passes it a result or null
 * and then clears it. Capture requests first ask for the camera permission, then launch a photo or
 * video intent whose output Uri comes from insertMediaUri. Other requests open an
 * ACTION_GET_CONTENT picker, or a three-option dialog when there is one image or video type. Every
 * launch sets fragment.resultHandler before calling fragment.launcher.launch, so each result
 * reaches the handler for its own request.
 */
package net.dravator.miniprogram

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.util.ArrayList

internal object FileChooserHelper {

    /**
     * web组件的文件选择能力（input[type=file]）
     */
    @JvmStatic
    fun showFileChooser(fragment: ChooserFragment, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        // An earlier request still waiting gets null first, so it is not left unanswered once its
        // callback is replaced.
        FileChooserHolder.filePathCallback?.onReceiveValue(null)
        FileChooserHolder.filePathCallback = filePathCallback
        // Capture mode skips any picker and goes straight to the camera.
        if (fileChooserParams != null && fileChooserParams.isCaptureEnabled) {
            // 拍图（拍照、录像）
            val acceptTypes: Array<String> = fileChooserParams.acceptTypes
            // With no accept types there is nothing to capture, so the request is answered with
            // null.
            if (acceptTypes.isEmpty()) {
                FileChooserHolder.filePathCallback?.onReceiveValue(null)
                FileChooserHolder.filePathCallback = null
                return
            }
            // 只取第一个类型
            val type = fileChooserParams.acceptTypes[0]
            if (type.isNotEmpty()) {
                if (type.startsWith("image")) {
                    requestImagePermission(fragment)
                } else if (type.startsWith("video")) {
                    requestVideoPermission(fragment)
                } else {
                    FileChooserHolder.filePathCallback?.onReceiveValue(null)
                    FileChooserHolder.filePathCallback = null
                }
            } else {
                FileChooserHolder.filePathCallback?.onReceiveValue(null)
                FileChooserHolder.filePathCallback = null
            }
        } else {
            // 文件管理器
            val isMultiple = fileChooserParams != null && fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
            val acceptTypes: Array<String>? = fileChooserParams?.acceptTypes
            if (acceptTypes != null) {
                val mimeTypes: MutableList<String> = ArrayList(acceptTypes.size)
                for (acceptType: String in acceptTypes) {
                    // 去除.
                    mimeTypes.add(acceptType.removePrefix("."))
                }
                if (mimeTypes.size == 1 && (mimeTypes[0].startsWith("image") || mimeTypes[0].startsWith("video"))) {
                    // 只有一种且是媒体数据弹框选择
                    showChooserDialog(fragment, mimeTypes[0], isMultiple)
                } else {
                    openContentChooser(fragment, mimeTypes.toTypedArray<String>(), isMultiple)
                }
            } else {
                // Without accept types the chooser is not limited to any type.
                openContentChooser(fragment, null, isMultiple)
            }
        }
    }

    fun showChooserDialog(fragment: ChooserFragment, type: String, multiple: Boolean) {
        val activity: FragmentActivity = fragment.requireActivity()
        // Options are added in the order capture, album, cancel, which must match indices 0, 1 and
        // 2 in onChooserItemClick.
        val chooserDialog: ChooserDialog = ChooserDialog().apply {
            setTag(activity.javaClass.simpleName)
            setFragmentManager(activity.supportFragmentManager)
            isCancelable = true
            isCanceledOnTouchOutside = true
            if (options == null) {
                options = ArrayList()
            }
            options!!.add(ChooserOption("拍摄"))
            if (options == null) {
                options = ArrayList()
            }
            options!!.add(ChooserOption("从相册选择"))
            if (options == null) {
                options = ArrayList()
            }
            options!!.add(ChooserOption("取消"))
            setOnItemClick { adapter: RecyclerView.Adapter<*>?, view: View?, index: Int ->
                onChooserItemClick(fragment, type, multiple, adapter, view, index)
            }
            // Dismissing the dialog answers the pending callback with null.
            setCancelListener { _ ->
                FileChooserHolder.filePathCallback?.onReceiveValue(null)
                FileChooserHolder.filePathCallback = null
            }
        }
        chooserDialog.show(chooserDialog.getFragmentManager(), chooserDialog.getTag())
    }

    fun onChooserItemClick(fragment: ChooserFragment, type: String, multiple: Boolean, adapter: RecyclerView.Adapter<*>?, view: View?, index: Int) {
        // Any index other than 0, 1 or 2 leaves the callback pending.
        when (index) {
            0 -> {
                // 拍摄
                if (type.isNotEmpty()) {
                    if (type.startsWith("image")) {
                        requestImagePermission(fragment)
                    } else if (type.startsWith("video")) {
                        requestVideoPermission(fragment)
                    } else {
                        FileChooserHolder.filePathCallback?.onReceiveValue(null)
                        FileChooserHolder.filePathCallback = null
                    }
                } else {
                    FileChooserHolder.filePathCallback?.onReceiveValue(null)
                    FileChooserHolder.filePathCallback = null
                }
            }
            1 -> {
                // 从相册选择（图片、视频）
                openContentChooser(fragment, arrayOf<String>(type), multiple)
            }
            2 -> {
                FileChooserHolder.filePathCallback?.onReceiveValue(null)
                FileChooserHolder.filePathCallback = null
            }
            else -> {}
        }
    }

    /**
     * 文件选择
     */
    fun openContentChooser(fragment: ChooserFragment, types: Array<String>?, multiple: Boolean) {
        val intent: Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
            setType("*/*")
            if (types != null && types.isNotEmpty()) {
                putExtra(Intent.EXTRA_MIME_TYPES, types)
            }
        }
        // The handler is installed before launch so that this picker's result is routed to it.
        fragment.resultHandler = { result: ActivityResult ->
            if (result.data != null) {
                val data: Intent? = result.data
                var uris: Array<Uri>? = null
                if (data != null) {
                    val dataString: String? = data.dataString
                    // A single pick arrives as the data Uri and multiple picks as clipData; the
                    // data Uri is checked first, and if both are absent the callback gets null.
                    if (dataString != null) {
                        uris = arrayOf<Uri>(Uri.parse(dataString))
                    } else {
                        val clipData: ClipData? = data.clipData
                        if (clipData != null) {
                            uris = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                    }
                }
                FileChooserHolder.filePathCallback?.onReceiveValue(uris)
                FileChooserHolder.filePathCallback = null
            } else {
                FileChooserHolder.filePathCallback?.onReceiveValue(null)
                FileChooserHolder.filePathCallback = null
            }
        }
        fragment.launcher.launch(intent, null)
    }

    // ==================================================================================================== 视频采集

    fun requestVideoPermission(fragment: ChooserFragment) {
        // The capture step runs whether the permission is granted or not, and it receives the
        // grant flag.
        PermissionHelper.requestPermissions(fragment, arrayOf<String?>(Manifest.permission.CAMERA), "使用此功能需要先授予相机权限，以正常使用拍摄图片视频、扫一扫等功能。", { granted: Boolean ->
            startVideoCapture(fragment, granted)
        })
    }

    fun startVideoCapture(fragment: ChooserFragment, permissionGranted: Boolean) {
        if (permissionGranted) {
            val context: Context = fragment.requireContext()
            // A null Uri means no output location is given to the camera app, so the result is
            // later read from the returned intent.
            val 录像Uri: Uri? = createVideoUri(context)
            val intent: Intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).apply {
                if (录像Uri != null) {
                    putExtra(MediaStore.EXTRA_OUTPUT, 录像Uri)
                }
                // These flags let the camera app write to the prepared Uri and read it.
                flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            fragment.resultHandler = { result: ActivityResult ->
                if (result.resultCode != Activity.RESULT_OK && 录像Uri != null) {
                    context.contentResolver.delete(录像Uri, null, null)
                }
                onVideoCaptureResult(录像Uri, result)
            }
            fragment.launcher.launch(intent, null)
        } else {
            FileChooserHolder.filePathCallback?.onReceiveValue(null)
            FileChooserHolder.filePathCallback = null
        }
    }

    /**
     * 录像
     *
     * @param 录像Uri MediaStore.ACTION_VIDEO_CAPTURE时传入的Uri，其他时为null
     */
    fun onVideoCaptureResult(录像Uri: Uri?, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // With no prepared Uri, the intent's data Uri is used, or Uri.EMPTY when the intent or
            // its data is missing; otherwise the prepared Uri is returned.
            val uris: Array<Uri> = if (录像Uri == null)
                arrayOf<Uri>(
                    if ((if (result.data == null) null else result.data!!.data) == null)
                        Uri.EMPTY
                    else
                        (result.data!!.data)!!
                )
            else
                arrayOf(录像Uri)
            FileChooserHolder.filePathCallback?.onReceiveValue(uris)
            FileChooserHolder.filePathCallback = null
        } else {
            FileChooserHolder.filePathCallback?.onReceiveValue(null)
            FileChooserHolder.filePathCallback = null
        }
    }

    /**
     * 构建拍摄VIDEO的存储uri
     */
    fun createVideoUri(context: Context): Uri? {
        // Milliseconds keep names distinct, giving names such as video_<millis>.mp4.
        val timestamp: String = System.currentTimeMillis().toString()
        val videoFileName: String = "video_$timestamp.mp4"
        val videoType: String = "video/mp4"
        val relativePath: String = Environment.DIRECTORY_MOVIES + "/WebViewFilePicker"
        return insertMediaUri(context, videoFileName, videoType, relativePath, false)
    }

    // ==================================================================================================== 图片采集

    fun requestImagePermission(fragment: ChooserFragment) {
        // As with video, the capture step receives the grant flag whether or not the permission is
        // granted.
        PermissionHelper.requestPermissions(fragment, arrayOf<String?>(Manifest.permission.CAMERA), "使用此功能需要先授予相机权限，以正常使用拍摄图片视频、扫一扫等功能。", { granted: Boolean ->
            startImageCapture(fragment, granted)
        })
    }

    /**
     * 照相
     */
    fun startImageCapture(fragment: ChooserFragment, permissionGranted: Boolean) {
        if (permissionGranted) {
            val context: Context = fragment.requireContext()
            // A null Uri makes onImageCaptureResult fall back to the returned intent's data.
            val 照片Uri: Uri? = createImageUri(context)
            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                if (照片Uri != null) {
                    putExtra(MediaStore.EXTRA_OUTPUT, 照片Uri)
                }
                flags = (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
            fragment.resultHandler = { result: ActivityResult ->
                if (result.resultCode != Activity.RESULT_OK && 照片Uri != null) {
                    context.contentResolver.delete(照片Uri, null, null)
                }
                onImageCaptureResult(照片Uri, result)
            }
            fragment.launcher.launch(intent, null)
        } else {
            FileChooserHolder.filePathCallback?.onReceiveValue(null)
            FileChooserHolder.filePathCallback = null
        }
    }

    /**
     * 照相
     *
     * @param 照片Uri MediaStore.ACTION_IMAGE_CAPTURE时传入的Uri，其他时为null
     */
    fun onImageCaptureResult(照片Uri: Uri?, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Uses the same fallback as for video: the prepared Uri if there is one, otherwise the
            // intent's data, otherwise Uri.EMPTY.
            val uris: Array<Uri> = if (照片Uri == null)
                arrayOf<Uri>(
                    if ((if (result.data == null) null else result.data!!.data) == null)
                        Uri.EMPTY
                    else
                        (result.data!!.data)!!
                )
            else
                arrayOf(照片Uri)
            FileChooserHolder.filePathCallback?.onReceiveValue(uris)
            FileChooserHolder.filePathCallback = null
        } else {
            FileChooserHolder.filePathCallback?.onReceiveValue(null)
            FileChooserHolder.filePathCallback = null
        }
    }

    /**
     * 构建拍摄IMAGE的存储uri
     */
    fun createImageUri(context: Context): Uri? {
        // Gives names such as img_<millis>.png in Pictures/WebViewFilePicker on Q and later.
        val timestamp: String = System.currentTimeMillis().toString()
        val imageFileName: String = "img_$timestamp.png"
        val imageType: String = "image/png"
        val relativePath: String = Environment.DIRECTORY_PICTURES + "/WebViewFilePicker"
        return insertMediaUri(context, imageFileName, imageType, relativePath, true)
    }

    // ==================================================================================================== 通用

    fun insertMediaUri(context: Context, fileName: String, fileType: String, relativePath: String, isImage: Boolean): Uri? {
        // On Q and later the item is inserted into the shared Images or Video collection;
        // ContentResolver.insert can return null, and the callers then launch capture without an
        // output Uri.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 文件添加到公共目录
            // Add a specific media item.
            val values: ContentValues = ContentValues().apply {
                // 文件名
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                // 文件类型
                put(MediaStore.MediaColumns.MIME_TYPE, fileType)
                // 目录
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            val resolver: ContentResolver = context.getContentResolver()
            val collection: Uri = (if (isImage) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
            resolver.insert(collection, values)
        } else {
            // 低版本在外部存储根目录下建目录，通过FileProvider提供uri
            val extStorage: File = Environment.getExternalStorageDirectory()
            // Before Q, files go into a folder named MP_DIR under the external storage root, and
            // relativePath and isImage are not used in this branch.
            val fileDir: String = (extStorage.toString() + File.separator + MP_DIR + File.separator)
            val dirFile: File = File(fileDir)
            if (!dirFile.exists()) {
                dirFile.mkdirs()
            }
            val imageFile: File = File(dirFile, fileName)
            // The FileProvider authority is the package name followed by MP_DIR, for example
            // "<package>MiniProgramWebViewFilePickerProvider".
            FileProvider.getUriForFile(context, context.applicationContext.packageName + MP_DIR, imageFile)
        }
    }

    /**
     * Used both as the pre-Q folder name and as the suffix of the FileProvider authority.
     */
    private const val MP_DIR = "MiniProgramWebViewFilePickerProvider"

    // ==================================================================================================== requestGeolocation

    @JvmStatic
    fun requestGeolocation(fragment: ChooserFragment, origin: String, callback: GeolocationPermissions.Callback?, onRefuse: () -> Unit) {
        // Fine and coarse location are requested together, with a rationale text, and the result
        // is passed on to onGeolocationResult.
        PermissionHelper.requestPermissions(fragment, arrayOf<String?>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), "应用获取您的位置权限用于获取定位信息", { granted: Boolean ->
            onGeolocationResult(callback, origin, onRefuse, granted)
        })
    }

    fun onGeolocationResult(originsCallback: GeolocationPermissions.Callback?, origin: String, onRefuse: Function0<Unit>, granted: Boolean) {
        if (granted) {
            // The third argument is false, so the WebView does not keep this decision and asks
            // again next time.
            originsCallback?.invoke(origin, true, false)
        } else {
            originsCallback?.invoke(origin, false, false)
            // onRefuse runs only after a denial, after the WebView has been told that the origin
            // is not allowed.
            onRefuse.invoke()
        }
    }
}
