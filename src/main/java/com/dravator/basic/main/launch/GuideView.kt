/*
 * Shows a swipeable guide built from app images named in the theme's guide image list, and reports
 * the end of the guide through onFinish. All the work happens during construction. It first writes
 * a shared-preferences flag keyed by the app version. It then inflates the layout and turns each
 * list entry into a mipmap id. If no id resolves, it posts a runnable. Otherwise it wires a
 * GuideAdapter to the pager and, for one site variant, overlays a close label at the top end.
 */
package com.dravator.basic.main.launch

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.common.utils.SPUtils
import com.dravator.basic.common.utils.StatusBarUtil
import com.dravator.basic.core.base.MultiActionRunnable
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.launch.SplashManager
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.GuideAdapter

@SuppressLint("ViewConstructor")
class GuideView(context: Context) : FrameLayout(context) {

    /**
     * Callers must set this before the user taps. The close label and the adapter's enter listener
     * invoke it, and while it is null those taps do nothing.
     */
    @JvmField
    var onFinish: (() -> Unit)? = null

    /**
     * The flag is written when the view is created, before any page is shown. A new version name
     * produces a new key.
     */
    init {
        // 欢迎页面展示
        SPUtils.putBoolean2(
            context,
            SplashManager.FIRST_INSTALL + AppUtils.getAppVersionName(),
            true,
        )

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.activity_guide, this, true)
        val viewPager: ViewPager = findViewById(R.id.view_pager)

        // The !! throws if the theme has no list at all. An empty list falls through to the posted
        // runnable below.
        val guideImageList: List<String?> = AppThemeInstance.getInstance().guideImageList!!
        val imageIdList: List<Int> = guideImageList.mapNotNull { entry: String? ->
            val suffix: String? = if (entry.isNullOrEmpty()) {
                null
            } else {
                // For the entry "img/guide1.png", startIndex is 4 and endIndex is 10, so the
                // suffix is "guide1" and the name looked up is "navguide1". An entry with no
                // slash, or whose first dot comes before the slash, gives null.
                val startIndex = entry.indexOf('/') + 1
                val endIndex = entry.indexOf('.')
                if (startIndex < 1 || endIndex <= startIndex || endIndex > entry.length) {
                    null
                } else {
                    entry.substring(startIndex, endIndex)
                }
            }
            // A null suffix is interpolated as the text "null". Any id of 0 is dropped by takeIf,
            // and mapNotNull then removes it.
            ResourceUtil.getMipmapId(context, "nav$suffix").takeIf { it != 0 }
        }
        // 初始化Adapter
        if (imageIdList.isEmpty()) {
            // The runnable is posted so it runs later on the UI thread, not inside this
            // constructor.
            post(MultiActionRunnable(11, this))
        } else {
            // This cast throws ClassCastException if the view was created with a non-Activity
            // context.
            val adapter = GuideAdapter(context as Activity, imageIdList.toTypedArray())
            adapter.skipListener = GuideClickListener(this, 0)
            // A tap on a page ends the guide as a swipe does: the start goes on.
            adapter.enterClickListener = LaunchClickListener { onFinish?.invoke() }
            viewPager.adapter = adapter
            if (SiteUtil.isSiteVariant37()) {
                val textView = TextView(context)
                textView.text = "关闭"
                textView.setTextColor(Color.WHITE)
                textView.setTextSize(14f)
                textView.setOnClickListener {
                    onFinish?.invoke()
                }
                val paddingV = SizeUtils.dp2px(8f)
                SizeUtils.dp2px(10f)
                val paddingH = SizeUtils.dp2px(20f)
                textView.setPadding(paddingH, paddingV, paddingH, paddingV)
                val drawable = GradientDrawable()
                // Every corner radius equals the 20dp horizontal padding, which gives the label
                // rounded ends.
                drawable.cornerRadii =
                    floatArrayOf(
                        paddingH.toFloat(),
                        paddingH.toFloat(),
                        paddingH.toFloat(),
                        paddingH.toFloat(),
                        paddingH.toFloat(),
                        paddingH.toFloat(),
                        paddingH.toFloat(),
                        paddingH.toFloat()
                    ) // 四个角的半径，顺序为左上(tl)，右上(tr)，右下(br)，左下(bl)
                drawable.setColor(textView.context.getColor(R.color.black_60))
                textView.background = drawable
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.TOP or Gravity.END
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
                // The status bar height is added so the label sits 10dp below the status bar, not
                // under it.
                layoutParams.topMargin = statusBarHeight + SizeUtils.dp2px(10f)
                layoutParams.rightMargin = SizeUtils.dp2px(20f)
                addView(textView, layoutParams)
            }
        }
    }

    companion object
}
