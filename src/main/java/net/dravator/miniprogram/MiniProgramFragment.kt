/*
 * Builds the whole page in code. A title bar holds a weighted title and the menu button. Below it
 * sit a thin progress bar and a WebView with JavaScript and DOM storage on. A hidden full-screen
 * layer is stacked above. The WebView reports to MiniProgramChromeClient, which gets this
 * fragment. Three result launchers are registered when the fragment is constructed. Each forwards
 * to a handler read when the result arrives, so the handler must be set before launching. The
 * other public methods update the title and progress, report the menu button's place in dp, answer
 * the page's camera and microphone requests, and show or hide full-screen video.
 */
package net.dravator.miniprogram

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import org.json.JSONObject

/**
 * Shows one mini program page: a title bar with the menu button, a load progress bar and the web page, with the
 * pickers, permissions and full-screen video the page asks for. The page address comes in the "url" argument.
 */
open class MiniProgramFragment : BaseBridgeFragment() {
    /**
     * Set in onAttach and not cleared afterwards, so they keep the last attached context and
     * activity.
     */
    @JvmField var context: Context? = null
    @JvmField var activity: Activity? = null
    @JvmField var loadFinished = false
    @JvmField var geolocationAllowed = false
    @JvmField var flag = false

    /**
     * resultLauncher is separate from the launcher inherited from ChooserFragment; each calls only
     * its own handler.
     */
    var resultCallback: ((ActivityResult) -> Unit)? = null
    val resultLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { resultCallback?.invoke(it) }
    private var cameraResultHandler: ((ActivityResult) -> Unit)? = null
    private val cameraLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { cameraResultHandler?.invoke(it) }
    private var filePickerResultHandler: ((ActivityResult) -> Unit)? = null
    private val filePickerLauncher: ActivityResultLauncher<android.content.Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { filePickerResultHandler?.invoke(it) }

    /**
     * Holds whatever setAppInfo was given; nothing here reads its type.
     */
    private var appInfo: Any? = null
    private var titleView: TextView? = null
    private var menuButton: TextView? = null
    private var progressBar: ProgressBar? = null
    private var webView: WebView? = null
    private var fullScreenContainer: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    fun getCameraLauncher(): ActivityResultLauncher<android.content.Intent> = cameraLauncher

    fun setCameraResultHandler(handler: (ActivityResult) -> Unit) {
        cameraResultHandler = handler
    }

    fun getFilePickerLauncher(): ActivityResultLauncher<android.content.Intent> = filePickerLauncher

    fun setFilePickerResultHandler(handler: (ActivityResult) -> Unit) {
        filePickerResultHandler = handler
    }

    fun getAppInfo(): Any? = appInfo

    fun setAppInfo(info: Any?) {
        appInfo = info
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        this.activity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = dp(12f).toInt()
        val title = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        }
        val menu = TextView(context).apply {
            text = "···"
            gravity = Gravity.CENTER
            setPadding(padding, 0, padding, 0)
        }
        val bar = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // A zero width with weight 1 lets the title take the space the menu button leaves;
            // both are 44dp high.
            addView(title, LinearLayout.LayoutParams(0, dp(44f).toInt(), 1f))
            addView(menu, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(44f).toInt()))
        }
        // The horizontal style with max 100 makes the progress value a percentage.
        val progress = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        val web = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webChromeClient = MiniProgramChromeClient(this@MiniProgramFragment)
        }
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(progress, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2f).toInt()))
            addView(web, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        // Added after the page in the outer FrameLayout, so it draws over the page once visible.
        val fullScreen = FrameLayout(context).apply { visibility = View.GONE }
        titleView = title
        menuButton = menu
        progressBar = progress
        webView = web
        fullScreenContainer = fullScreen
        // The url loads each time the view is created, so returning to the fragment reloads the
        // page.
        arguments?.getString("url")?.let { web.loadUrl(it) }
        return FrameLayout(context).apply {
            addView(page)
            addView(fullScreen)
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed with the view and the field cleared, so later calls through
        // webView do nothing.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    /**
     * getActivity() returns null once the fragment is detached.
     */
    fun getHostActivity(): Activity? = getActivity()

    fun updateTitle(title: String) {
        titleView?.text = title
    }

    fun updateProgress(progress: Int) {
        progressBar?.progress = progress
        // Progress of 100 or more hides the bar; 60, for example, shows it at 60%.
        progressBar?.visibility = if (progress < 100) View.VISIBLE else View.GONE
    }

    fun onLoadFinished() {
        progressBar?.visibility = View.GONE
    }

    /** The menu button's place on screen in dp, as a mini program expects it. */
    fun getMenuButtonRect(): JSONObject {
        // With no menu button, the location stays [0, 0] and the size 0, so every value is 0.
        val button = menuButton
        val density = resources.displayMetrics.density
        val location = IntArray(2)
        button?.getLocationOnScreen(location)
        val width = (button?.width ?: 0) / density
        val height = (button?.height ?: 0) / density
        // Pixels become dp. At density 3, a 132px button at (960, 90) gives left 320, top 30,
        // width 44, right 364 and bottom 74.
        val left = location[0] / density
        val top = location[1] / density
        return JSONObject()
            .put("left", left.toDouble()).put("top", top.toDouble())
            .put("right", (left + width).toDouble()).put("bottom", (top + height).toDouble())
            .put("width", width.toDouble()).put("height", height.toDouble())
    }

    /** Grants the page camera and microphone once the user has granted them to the app. */
    fun requestMediaPermissions(camera: Boolean, audio: Boolean, request: PermissionRequest, resources: Array<String>) {
        val permissions = ArrayList<String>()
        if (camera) permissions.add(Manifest.permission.CAMERA)
        if (audio) permissions.add(Manifest.permission.RECORD_AUDIO)
        // The page's request is granted with the resources it asked for only when the app
        // permissions are granted; otherwise it is denied.
        PermissionHelper.requestPermissions(this, permissions.toTypedArray(), "网页申请使用摄像头或麦克风") { granted ->
            if (granted) request.grant(resources) else request.deny()
        }
    }

    fun showCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // The callback is kept so hideCustomView can tell the WebView when full screen ends.
        customViewCallback = callback
        fullScreenContainer?.apply {
            addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            visibility = View.VISIBLE
        }
    }

    fun hideCustomView() {
        fullScreenContainer?.apply {
            removeAllViews()
            visibility = View.GONE
        }
        // The WebView is told after the layer is emptied; clearing the callback keeps a second
        // hide from calling it again.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
