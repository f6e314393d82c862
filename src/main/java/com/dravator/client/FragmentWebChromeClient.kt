/*
 * Passes the X5 web view's browser events to the owning fragment, which holds the shared state and
 * does the work. Full-screen custom views go into the fragment's container, and the view and its
 * callback are stored on the fragment between show and hide. File chooser requests go to camera
 * capture or the fragment's picker. Geolocation prompts are passed on, deferred until the fragment
 * is resumed, or turned into a permission request.
 */
package com.dravator.client

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.dravator.client.ui.fragment.AbsBaseFragment

/**
 * @param fragment 关联的 Fragment 实例
 */
class FragmentWebChromeClient(
    val fragment: AbsBaseFragment
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
        // 向上层 Fragment 回调标题变化
        fragment.titleListener?.onReceiveTitle(title)
    }

    override fun onShowCustomView(view: View, callback: IX5WebChromeClient.CustomViewCallback) {
        super.onShowCustomView(view, callback)

        // Without a container there is nowhere to show the view, so the request is ignored.
        if (fragment.customViewContainer == null) {
            return
        }

        // Only one custom view is shown at a time; a second request is refused at once by telling
        // its callback the view is hidden.
        if (fragment.customView != null) {
            callback.onCustomViewHidden()
            return
        }

        // 设置定制视图
        fragment.customView = view

        // The callback is kept so onHideCustomView can report the hide later.
        fragment.customViewCallback = callback
        view.setBackgroundColor(Color.BLACK)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        fragment.customViewContainer?.addView(view, params)
    }

    @Suppress("SpellCheckingInspection")
    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // 文件选择入口：优先处理“拍摄”（capture）请求

        // 判断是否为拍摄（capture）模式
        val isCapture = fileChooserParams != null && fileChooserParams.isCaptureEnabled
        // Capture uses the raw accept types: an empty list, an empty first type, or a type naming
        // neither image nor video cancels with null. Every branch returns true, so this client
        // owns filePathCallback.
        if (isCapture) {
            val acceptTypes = fileChooserParams.acceptTypes
            if (acceptTypes.isEmpty()) {
                filePathCallback?.onReceiveValue(null)
                return true
            }

            // 根据 acceptTypes[0] 判断拍摄类型
            val firstType = acceptTypes[0]
            if (firstType.isEmpty()) {
                filePathCallback?.onReceiveValue(null)
                return true
            }

            return when {
                firstType.contains("image") -> {
                    fragment.openImageCapture(filePathCallback)
                    true
                }
                firstType.contains("video") -> {
                    fragment.openVideoCapture(filePathCallback)
                    true
                }
                else -> {
                    // 其他类型，取消回调
                    filePathCallback?.onReceiveValue(null)
                    true
                }
            }
        }

        // 常规文件选择
        val isMultiple = fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        // A leading dot is stripped and blank entries dropped. For example, [".jpg", " "] becomes
        // ["jpg"], and a list with nothing left becomes null.
        val acceptTypes: Array<String>? = fileChooserParams?.acceptTypes
            ?.map { it.removePrefix(".") }
            ?.filter { it.isNotBlank() }
            ?.ifEmpty { null }
            ?.toTypedArray()

        // 当类型为单一图片或视频时，传入该类型
        if (acceptTypes != null && acceptTypes.size == 1) {
            val onlyType = acceptTypes[0]
            when {
                onlyType.contains("image") -> {
                    fragment.openFileChooser(filePathCallback, arrayOf(onlyType), isMultiple)
                    return true
                }
                onlyType.contains("video") -> {
                    fragment.openFileChooser(filePathCallback, arrayOf(onlyType), isMultiple)
                    return true
                }
            }
        }

        // 其他情况：交由 WebFileChooser 处理
        fragment.openFileChooser(filePathCallback, acceptTypes, isMultiple)
        return true
    }

    override fun onHideCustomView() {
        super.onHideCustomView()

        // Both the container and the shown view must be present; otherwise there is nothing to
        // remove.
        val container = fragment.customViewContainer ?: return
        val view = fragment.customView ?: return

        // A failing callback is only logged, so the view is still removed and customView cleared,
        // which lets a later onShowCustomView proceed.
        try {
            fragment.customViewCallback?.onCustomViewHidden()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        container.removeView(view)
        fragment.customView = null
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String,
        callback: GeolocationPermissionsCallback
    ) {
        if (fragment.geolocationGranted) {
            super.onGeolocationPermissionsShowPrompt(origin, callback)
            return
        }
        // 若当前不在前台，稍后请求
        if (!fragment.isResumed) {
            // While the fragment is not resumed, the origin and callback are stored with
            // hasPendingGeo set, so the prompt can be answered later.
            fragment.pendingGeoOrigin = origin
            fragment.pendingGeoCallback = callback
            fragment.hasPendingGeo = true
            return
        }

        // The block marks the grant on the fragment, so later prompts take the first branch.
        fragment.requestLocationPermission(origin, callback) {
            fragment.geolocationGranted = true
        }
    }
}
