/*
 * Resolves title-bar navigation icons from mipmap resources or a theme icon folder and shows each
 * one in one of four ways: APNG playback, a direct drawable, a Glide bitmap sized to its aspect
 * ratio, or a GIF loaded in two steps. It also paints the title-bar background from theme, night,
 * festive and site checks. Each sized icon reports to accumulateNavWidth, which adds side-icon
 * widths to shared static counters. Once loadedCount reaches expectedCount and the middle icon has
 * reported, limitNavWidth narrows the middle icon. Nothing in this object resets loadedCount,
 * leftWidth or rightWidth, or sets expectedCount.
 */
package com.dravator.basic.main

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.linecorp.apng.decoder.Apng
import com.dravator.basic.common.utils.NightMode
import com.dravator.basic.common.utils.ResourceUtil
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.AppConfigString
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.response.config.AppTheme
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil
import com.dravator.basic.main.adapter.FootNavAdapter
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import kotlin.math.max

object CustomTitleUtil {

    /**
     * Count of left and right side icons that have reported through accumulateNavWidth.
     */
    @JvmField
    var loadedCount = 0
    /**
     * Sum, in px, of each left icon's width plus a 12dp gap.
     */
    @JvmField
    var leftWidth = 0
    @JvmField
    var rightWidth = 0
    /**
     * Side-icon reports needed before the middle icon is limited. At 0 it is limited as soon as it
     * reports.
     */
    @JvmField
    var expectedCount = 0
    /**
     * Middle icon held until the side icons have reported. It is cleared after limiting so it is
     * limited once.
     */
    @JvmField
    var middleView: ImageView? = null

    // 从resource加载nav图片（含APNG检测）
    @JvmStatic
    fun setNavIcon(iv: ImageView, name: String?, originSize: Boolean, always32: Boolean) {
        // Cuts at the first dot, so "home.png" looks up the mipmap "navhome". A null name throws
        // here.
        val pName = if (!name!!.contains(".")) name else name.substring(0, name.indexOf("."))
        val ctx = iv.context
        val navName = "nav" + pName
        
        // 获取资源ID
        val resourceId = ResourceUtil.getMipmapId(ctx, navName)
        
        // 检查是否为APNG动画
        if (isApngResource(ctx, resourceId)) {
            // APNG动画显示
            FootNavAdapter.showApngResource(ctx, iv, resourceId, 0)
            // APNG is checked before any extension test, and this branch does not call
            // accumulateNavWidth.
            return
        }
        
        // 检查是否为其他支持的格式（PNG、JPEG、WebP）
        if (!TextUtils.isEmpty(name)) {
            val lowerName = name.lowercase(Locale.ROOT)
            // The extension test uses the full name, while the resource id came from the cut name.
            if (lowerName.endsWith(".png") || lowerName.endsWith(".jpg") ||
                lowerName.endsWith(".jpeg") || lowerName.endsWith(".webp")) {
                // 确保资源ID有效
                if (resourceId != 0) {
                    val drawable = ctx.getDrawable(resourceId)
                    // A drawable with no intrinsic size would divide by zero below, so it falls
                    // through to Glide instead.
                    if (drawable != null && drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                        if (!originSize) {
                            // 设置原始图片
                            iv.setImageDrawable(drawable)
                        } else {
                            // 处理尺寸
                            val height: Int
                            // always32 selects a fixed 36dp height. Otherwise the
                            // title_bar_nav_icon_h dimension is used.
                            if (always32) {
                                height = SizeUtils.dp2px(36f)
                            } else {
                                // 使用dimen中的高度
                                height = iv.context.resources.getDimensionPixelSize(R.dimen.title_bar_nav_icon_h)
                            }
                            // Integer math keeps the aspect ratio. For example, height 108px with
                            // a 200x100 drawable gives 108*200/100 = 216px.
                            val imgWidth = height * drawable.intrinsicWidth / drawable.intrinsicHeight
                            val layoutParams = iv.layoutParams
                            layoutParams.width = imgWidth
                            layoutParams.height = height
                            iv.layoutParams = layoutParams
                            // 设置原始图片
                            iv.setImageDrawable(drawable)
                            // Only the sized branch reports a width. The unsized branch leaves the
                            // counters untouched.
                            accumulateNavWidth(iv)
                        }
                        // Skips the Glide fallback. A zero id or unusable drawable drops through
                        // to Glide with the same id.
                        return
                    }
                }
            }
        }

        // 使用Glide加载其他格式
        if (originSize) {
            // asBitmap decodes to a still bitmap, so a GIF on this path is not animated.
            // ResourceNavTarget then sizes the view and reports its width.
            Glide.with(ctx).asBitmap().load(resourceId).into(ResourceNavTarget(iv, always32))
        } else {
            if (isGif(name)) {
                // Passes the prefixed name, which loadGif resolves to a mipmap id again.
                loadGif(iv, navName, ctx, true)
            } else {
                Glide.with(iv).load(resourceId).into(iv)
            }
        }
    }

    // 从文件路径加载nav图片（含APNG检测）
    @JvmStatic
    fun setNavIconFromFile(iv: ImageView, name: String?, originSize: Boolean, always32: Boolean) {
        // The name keeps its extension here, unlike setNavIcon. A null name becomes the text
        // "null" in the path.
        val path = AppThemeInstance.getInstance().navIconPath + File.separator + name
        val uri: Uri = Uri.fromFile(File(path))
        
        // 检查是否为APNG动画
        if (isApngFile(path)) {
            // APNG动画显示
            FootNavAdapter.showApngFile(iv, path, 0)
            // isApngFile gives false for a missing or unreadable file, so such a file goes on to
            // Glide.
            return
        }
        
        // 使用Glide加载其他格式
        if (originSize) {
            Glide.with(iv.context).asBitmap().load(uri).into(FileNavTarget(iv, always32))
        } else {
            // GIF detection looks anywhere in the full path, so a folder name containing "gif"
            // also matches.
            if (isGif(path)) {
                loadGif(iv, path, iv.context, false)
            } else {
                Glide.with(iv).load(uri).into(iv)
            }
        }
    }

    // 设置标题栏背景
    @JvmStatic
    fun setTitleBarBackground(parent: ViewGroup, appTheme: AppTheme?, index: Int) {
        // Site variant 15 is always transparent, ahead of the theme and night checks.
        if (SiteUtil.isSiteVariant15()) {
            parent.setBackgroundColor(Color.TRANSPARENT)
            return
        }
        
        val context = parent.context
        // With a null appTheme no background is set, not even the night colour.
        appTheme?.let { theme ->
            if (NightMode.SingleHolder.INSTANCE.nightMode) {
                parent.setBackgroundColor(context.getColor(com.dravator.basic.core.R.color.color_1d1d1e))
                return
            }
            
            // 节日主题检查
            if (!ConfigUtils.isCustomizeFestiveTitleBarBg() &&
                (AppThemeInstance.getInstance().isFestive || ConfigUtils.isNewFestive())) {
                // Throws if index is past the end of footList. The burst tool tab keeps whatever
                // background it already has.
                val footListBean = theme.footList[index]
                if (!TextUtils.equals(footListBean.toolType, AppTheme.ToolType.burst.name)) {
                    parent.setBackgroundResource(com.dravator.basic.core.R.drawable.status_bar_bg)
                }
            } else {
                // 头图背景检查
                when {
                    // When addHpbView returns true it has already added the header image. On
                    // variant 51 it is never called here.
                    !SiteUtil.isSiteVariant51() && addHpbView(parent, theme, index) -> {
                        // 背景图已显示，不需要设置其他背景
                    }
                    else -> {
                        // 正常背景设置
                        val colorInt = when {
                            // The first matching case wins. The white theme, or tab index 2 on
                            // variant 36, gives white.
                            AppThemeInstance.getInstance().isWhiteTheme || (SiteUtil.isSiteVariant36() && index == 2) -> {
                                Color.WHITE
                            }
                            SiteUtil.isSiteVariant26() -> {
                                Color.parseColor("#0279F3")
                            }
                            AppConfigHas.hasAppConfig("getCustomTitleBarBackgroundColor") -> {
                                val color = AppConfigString.getAppConfigString("getCustomTitleBarBackgroundColor")
                                // A missing or malformed config colour yields 0, which leaves the
                                // background unchanged rather than using the theme colour.
                                try {
                                    color?.let { Color.parseColor(it) } ?: 0
                                } catch (e: Exception) {
                                    0
                                }
                            }
                            !SiteUtil.isSiteVariant57() -> {
                                AppThemeInstance.getInstance().appThemeColor
                            }
                            else -> 0
                        }
                        // 0 means "leave as is", so a fully transparent colour can never be
                        // applied through this branch.
                        if (colorInt != 0) {
                            parent.setBackgroundColor(colorInt)
                        }
                    }
                }
            }
        }
    }

    // 辅助函数：检查文件是否为GIF格式
    @JvmStatic
    fun isGif(path: String?): Boolean {
        if (TextUtils.isEmpty(path)) return false
        // Only all-lowercase or all-uppercase "gif" matches. "Gif" does not.
        return path?.contains("gif") == true || path?.contains("GIF") == true
    }

    // 辅助函数：检查是否为APNG文件
    @JvmStatic
    fun isApngFile(filePath: String): Boolean {
        // Any failure, including a missing file, reports false.
        return try {
            val file = File(filePath)
            FileInputStream(file).buffered().use { inputStream ->
                Apng.isApng(inputStream)
            }
        } catch (e: Exception) {
            false
        }
    }

    // 辅助函数：检查资源是否为APNG动画
    @JvmStatic
    fun isApngResource(context: Context, resourceId: Int): Boolean {
        // An id of 0 or a missing resource throws, and that is caught as false.
        return try {
            val inputStream = context.resources.openRawResource(resourceId).buffered()
            inputStream.use { stream ->
                Apng.isApng(stream)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Fetches the GIF as a file with a fire-and-forget submit(); GifNavListener then shows it. For
     * resources, path is a mipmap name; an id of 0 is passed to Glide unchanged.
     */
    @JvmStatic
    fun loadGif(iv: ImageView, path: String, ctx: Context, isResource: Boolean) {
        // 加载gif图片
        val model = if (isResource) ResourceUtil.getMipmapId(ctx, path) else path
        Glide.with(ctx).asFile().load(model).listener(GifNavListener(ctx, iv)).submit()
    }

    /**
     * Shows a header image only for tab 0, when isOpenHpb is 1 and hpbUrl is non-empty. It is
     * inserted at child 0 so it sits behind the other children, and every true call adds another
     * ImageView.
     */
    @JvmStatic
    fun addHpbView(parent: ViewGroup, appTheme: AppTheme, index: Int): Boolean {
        val isShow = index == 0 && appTheme.isOpenHpb == 1 && !TextUtils.isEmpty(appTheme.hpbUrl)
        if (isShow) {
            val imageView = ImageView(parent.context)
            if (SiteUtil.isSiteVariant34()) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
            } else if (SiteUtil.isSiteVariant51()) {
                imageView.scaleType = ImageView.ScaleType.FIT_START
            } else {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            parent.addView(imageView, 0, layoutParams)
            Glide.with(parent.context).load(appTheme.hpbUrl).into(imageView)
        }
        return isShow
    }

    @JvmStatic
    fun accumulateNavWidth(iv: ImageView) {
        // A width of 0 or below, such as wrap or match, counts as 30dp.
        val navWidth = if (iv.layoutParams.width <= 0) SizeUtils.dp2px(30f) else iv.layoutParams.width
        when(iv.id) {
            R.id.iv_nav_top_1,
            R.id.iv_nav_top_2 -> {
                loadedCount++
                leftWidth += navWidth + SizeUtils.dp2px(12f)
            }
            R.id.iv_nav_top_right_1,
            R.id.iv_nav_top_right_2 -> {
                loadedCount++
                rightWidth += navWidth + SizeUtils.dp2px(12f)
            }
            // The middle icon is only stored, never counted in loadedCount.
            R.id.iv_nav_top_middle -> {
                middleView = iv
            }
        }
        // This check runs after every report, so the middle icon is limited whichever of the icons
        // arrives last.
        if (loadedCount >= expectedCount && middleView != null) {
            limitNavWidth(middleView!!)
            middleView = null
        }
    }

    @JvmStatic
    fun limitNavWidth(iv: ImageView) {
        if (loadedCount < expectedCount) return
        val maxNavWidth = max(leftWidth, rightWidth)
        // Keeps the middle space centred. For example, a 1080px screen with left 150 and right 90
        // and 12dp = 36px gives 1080 - 300 - 72 = 708px.
        val width = ScreenUtils.getScreenWidth() - (maxNavWidth * 2) - SizeUtils.dp2px(12f) * 2
        val layoutParams = iv.layoutParams
        // Only shrinks. A middle icon whose width is a negative layout constant such as wrap is
        // normally left alone.
        if (width < layoutParams.width) {
            layoutParams.width = width
            iv.layoutParams = layoutParams
        }
    }
}
