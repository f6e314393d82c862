/*
 * Loads images into ImageViews or Glide targets through Glide. An integer type code is turned into
 * RequestOptions covering placeholders, cropping, rounding, circles, video frames and fixed sizes.
 * Loading is skipped when the hosting Activity is finishing or destroyed. Most public entry points
 * funnel into loadImageInternal, which checks its input, builds options through
 * buildRequestOptions and createPlaceholderOptions, gets a RequestManager, clears any
 * blur-background state on the view, and picks a cross-fade or no animation. A separate path,
 * loadBlurBackground, keeps per-view state in view tags so that repeated identical calls are
 * skipped and old requests are cleared. Two bitmap helpers draw rounded corners and a top-edge
 * fade.
 */
package com.dravator.basic.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.util.TypedValue
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.dravator.basic.common.R

import java.io.File
import java.security.MessageDigest

object ImageLoaderUtils {
    /**
     * Uses a fixed radius of 3f, which only type 2 turns into rounded corners. For types 0 and 2 a
     * zero placeholder or error id falls back to the default drawable; for type 1 a zero id means
     * none is shown.
     */
    @JvmStatic
    fun loadRoundedImageWithPlaceholders(
        type: Int,
        context: Context,
        imageView: ImageView?,
        imageObject: Any?,
        placeHolderId: Int,
        errorId: Int
    ) {
        loadImageInternal(
            type,
            context,
            imageView,
            imageObject,
            3f,
            null,
            placeHolderId,
            errorId,
            null
        )
    }

    /**
     * 加载带有网络状态检查的图片
     */
    fun loadUrlWithListener(
        context: Context?,
        imageView: ImageView,
        url: String?,
        listener: RequestListener<Drawable>?
    ) {
        // A null context or url loads nothing, and the view keeps whatever it already showed.
        if (context == null || url == null) return
        if (isActivityDestroyed(context)) return
        val requestManager = getRequestManager(context, imageView)
        if (requestManager == null) return

        try {
            // Blur state and any pending request on the view are dropped, and the drawable is
            // emptied, before the new request starts. This stops an earlier load's result from
            // landing over this one.
            BlurBackgroundLoader.clearBlurBackground(imageView, requestManager)
            requestManager.clear(imageView)
            imageView.setImageDrawable(null)

            // Type 1 with zero ids yields options without placeholder or error drawables, so the
            // view stays empty until the result arrives. When Wi-Fi loading is blocked, only the
            // cache is consulted.
            val requestOptions = buildRequestOptions(
                type = 1,
                context = context,
                radius = 3f,
                isWifiBlocked = isWifiLoadBlocked(context),
                placeHolderId = 0,
                errorId = 0
            )
            val requestBuilder = requestManager.load(url)
                .apply(requestOptions!!)
            // Animation is always turned off here, unlike loadImageInternal. The caller's
            // listener, which may be null, is attached to this request.
            requestBuilder
                .apply(RequestOptions.noAnimation())
                .listener(listener)
                .into(imageView)
        } catch (e: IllegalArgumentException) {
            // Activity destroyed, skip loading
        }
    }

    /**
     * 核心逻辑：模糊背景加载器
     *
     * @param isBlur 是否开启模糊
     * @param imageUrl 图片链接
     */
    @JvmStatic
    fun loadBlurBackground(
        context: Context,
        imageView: ImageView,
        radius: Float,
        imageUrl: String?,
        placeHolderId: Int,
        isBlur: Boolean
    ) {
        // Read before the key is built so that the network policy is part of the key: flipping the
        // Wi-Fi switch makes an otherwise identical call reload.
        val wifiOnly = isWifiLoadBlocked(context)
        val baseScaleType = imageView.scaleType

        // --- 第一步：状态守卫 (Anti-Flicker) ---
        val currentKey = BlurBackgroundLoader.BlurRequestKey(
            imageUrl,
            radius,
            placeHolderId,
            isBlur,
            wifiOnly,
            baseScaleType
        )
        // The state stored under this tag records the view's current blur load. A missing tag, or
        // a tag of another type, reads as null and never matches.
        val currentState = imageView.getTag(R.id.image_blur_load_state) as? BlurBackgroundLoader.BlurLoadState

        // 如果状态没变 (相同的 URL、相同的模糊设置、相同的网络策略)，直接跳过
        if (currentState?.key == currentKey) return

        // --- 第二步：清理环境 ---

        // 1. 获取 Request Manager
        // 如果 Activity 已经销毁，Glide 会抛出异常，此时直接返回
        val requestManager = try {
            // Binding to the view ties the request to the lifecycle of its host. Glide throws
            // IllegalArgumentException when that Activity is destroyed, and the method then leaves
            // the view untouched.
            Glide.with(imageView)
        } catch (e: IllegalArgumentException) {
            // Activity destroyed, skip loading
            return
        }

        // 2. 停止旧请求 & 清理旧 Target (防止 onResourceReady 乱序回调)
        val oldState = imageView.getTag(R.id.image_blur_load_state) as? BlurBackgroundLoader.BlurLoadState
        // Reached only when the key differs. The tag is removed first, then the old target is
        // cleared and the background reset, leaving the view blank until the new placeholder is
        // set.
        if (oldState != null) {
            // 清除 Tag 引用，彻底切断旧回调
            imageView.setTag(R.id.image_blur_load_state, null)

            // 使用 requestManager 清理旧的 Target
            oldState.target?.let { requestManager.clear(it) }

            // 重置基础状态
            imageView.background = null
        }
        // 恢复记录下来的原始 LayerType
        val originalLayerType =
            imageView.getTag(R.id.image_animated_original_layer_type) as? Int
        // The layer type saved under this tag is restored once and the tag is cleared, so a later
        // call does not apply it again. If nothing was saved, the current layer type stays.
        if (originalLayerType != null) {
            imageView.setTag(R.id.image_animated_original_layer_type, null)
            imageView.setLayerType(originalLayerType, null)
        }

        // --- 第三步：准备新状态 ---
        // 直接将状态绑定要求的 Key 和 ScaleType
        val key = BlurBackgroundLoader.BlurRequestKey(
            imageUrl,
            radius,
            placeHolderId,
            isBlur,
            wifiOnly,
            baseScaleType
        )
        // The same state object is stored on the view and handed to the listener below, so both
        // refer to one instance for this request.
        val state = BlurBackgroundLoader.BlurLoadState(key)
        imageView.setTag(R.id.image_blur_load_state, state)

        // 立即设置占位背景图
        imageView.setBackgroundResource(placeHolderId)

        // --- 第四步：构建并发起 Glide 请求 ---

        // --- 动画策略选择 ---
        // 全局开关打开、计数不为 1 且已到允许的时间点时才使用淡入工厂
        val transitionFactory: FitCenterDrawableFadeInFactory? =
            if (ImageFadeInController.enabled && ImageFadeInController.loadCount != 1 &&
                SystemClock.elapsedRealtime() >= ImageFadeInController.timestamp
            ) {
                // For example, with enabled true, loadCount 2 and the timestamp already passed,
                // the fade-in factory is used. A loadCount of exactly 1, or a timestamp still
                // ahead of elapsedRealtime, turns animation off for this load.
                ImageFadeInController.fadeInFactory
            } else {
                null
            }

        // --- Glide 请求构建 ---

        // 1. 初始化 Request (动态 RequestOptions)
        var requestBuilder = requestManager
            .asDrawable()
            .load(imageUrl)
            .apply(RequestOptions().onlyRetrieveFromCache(wifiOnly))
            .placeholder(placeHolderId)

        // 2. 配置监听器
        val finalListener = BlurBackgroundLoader.ForegroundRequestListener(
            imageView,
            requestManager,
            radius,
            imageUrl,
            placeHolderId,
            isBlur,
            wifiOnly,
            transitionFactory != null,
            state
        )

        // Besides the values that form the key, the listener is told through a boolean whether a
        // transition factory was chosen.
        requestBuilder = requestBuilder.listener(finalListener)

        // 3. 根据是否有淡入工厂配置过渡动画
        val finalTarget = if (transitionFactory == null) {
            requestBuilder.dontAnimate()
        } else {
            requestBuilder.transition(
                DrawableTransitionOptions().transition(
                    transitionFactory
                )
            )
        }

        // 4. 绑定 ImageView
        finalTarget.into(imageView)
    }

    /**
     * 检查 Activity 是否已销毁
     * 通过 Context 链找到所在的 Activity，检查其 isFinishing / isDestroyed 状态
     */
    fun isActivityDestroyed(context: Context): Boolean {
        // Walks the wrapper chain from the given context toward its base until it finds an
        // Activity. A plain Application or a context that is not a wrapper ends the walk and
        // counts as not destroyed.
        var ctx: Context = context
        while (ctx is ContextWrapper) {
            if (ctx is Activity) {
                // Finishing counts as destroyed too, so loads are also skipped while the Activity
                // is closing.
                return ctx.isFinishing || ctx.isDestroyed
            }
            val base = ctx.baseContext
            // 防止死循环：如果 baseContext 返回相同对象，停止检查
            if (base === ctx) break
            ctx = base
        }
        // 检查最终的 Context 是否是 Activity
        if (ctx is Activity) {
            return ctx.isFinishing || ctx.isDestroyed
        }
        return false
    }


    /**
     * Shared loader behind most entry points. Either imageView or target must be given, and target
     * wins when both are; with neither it throws. A null context, a null imageObject, a finishing
     * Activity, or an imageObject other than File, String, Int, Uri or Drawable make it return
     * quietly. type must be a code that buildRequestOptions handles, because its result is
     * asserted non-null below.
     */
    fun loadImageInternal(
        type: Int,
        context: Context?,
        imageView: ImageView?,
        imageObject: Any?,
        radius: Float,
        target: Target<*>?,
        placeHolderRes: Int,
        errorRes: Int,
        transcodeClass: Class<*>?
    ) {
        // 1. 参数校验
        if (imageView == null && target == null) {
            throw IllegalArgumentException("argument error")
        }
        if (context == null || imageObject == null || isActivityDestroyed(context)) {
            return
        }

        // 2. 检查输入参数类型
        if (imageObject !is File && imageObject !is String && imageObject !is Int && imageObject !is Uri && imageObject !is Drawable) {
            return
        }

        // Options are built before the RequestManager is fetched, and the placeholder and error
        // drawables are resolved from context at this point.
        val requestOptions = buildRequestOptions(
            type = type,
            context = context,
            radius = radius,
            isWifiBlocked = isWifiLoadBlocked(context),
            placeHolderId = placeHolderRes,
            errorId = errorRes
        )

        // 3. 获取 RequestManager
        // 防止 Activity 销毁后调用 Glide
        val requestManager = getRequestManager(context, imageView) ?: return

        // Only a view carries blur state, so loads into a bare target skip this step.
        if (imageView != null) {
            BlurBackgroundLoader.clearBlurBackground(imageView, requestManager)
        }

        try {
            // 4. 构建请求数据源
            @Suppress("UNCHECKED_CAST")
            val requestBuilder: RequestBuilder<Drawable> = if (transcodeClass != null) {
                (requestManager.`as`(transcodeClass) as RequestBuilder<Drawable>)
                    .load(imageObject)
                    .apply(requestOptions!!)
            } else {
                // Without a transcode class the result is a Drawable. With one, the resource type
                // changes (for example, Bitmap for loadBitmap), and the cast above only fits it to
                // the shared variable type.
                requestManager.load(imageObject)
                    .apply(requestOptions!!)
            }

            // --- 动画策略选择 ---
            // 1. 检查全局开关和计数
            // 2. 检查显示时间
            val transitionFactory: SafeDrawableCrossFadeFactory? = if (ImageFadeInController.enabled && ImageFadeInController.loadCount != 1 &&
                SystemClock.elapsedRealtime() >= ImageFadeInController.timestamp
            ) {
                // Uses the same gating as loadBlurBackground, but picks the cross-fade factory
                // instead.
                ImageFadeInController.crossFadeFactory
            } else {
                null
            }

            // --- Glide 请求构建 ---

            // 没有淡入工厂时应用共享的 RequestOptions，否则设置过渡动画
            val finalRequest = if (transitionFactory == null) {
                requestBuilder.apply(RequestOptions.noAnimation())
            } else {
                requestBuilder.transition(
                    DrawableTransitionOptions().transition(transitionFactory)
                )
            }

            // 5. 加载到 ImageView 或 Target
            if (target == null) {
                // imageView is non-null here because the check at the top requires it whenever
                // target is null.
                finalRequest.into(imageView!!)
            } else {
                @Suppress("UNCHECKED_CAST")
                finalRequest.into(target as Target<Drawable>)
            }
        } catch (e: IllegalArgumentException) {
            // Activity destroyed, skip loading
        }
    }

    /**
     * 从给定的链接中获取Bitmap
     */
    fun loadBitmap(context: Context, imageObject: Any?, target: Target<Bitmap?>?) {
        // Type 1 with zero ids gives no placeholder or error drawable. With no ImageView, the
        // RequestManager comes from context, and the target receives a Bitmap.
        loadImageInternal(1, context, null, imageObject, 0f, target, 0, 0, Bitmap::class.java)
    }

    @JvmStatic
    fun loadImageWithRadius(
        type: Int,
        context: Context,
        imageView: ImageView?,
        imageObject: Any?,
        radius: Float
    ) {
        // Zero ids are passed, so types 0 and 2 show the default drawable and type 1 shows none.
        loadImageInternal(type, context, imageView, imageObject, radius, null, 0, 0, null)
    }

    @JvmStatic
    fun loadRoundedImage(type: Int, context: Context, imageView: ImageView?, imageObject: Any?) {
        loadImageWithRadius(type, context, imageView, imageObject, 3f)
    }

    // Callers name the loaders above by the one overloaded name loadImage.
    @JvmStatic
    fun loadImage(type: Int, context: Context?, imageView: ImageView?, imageObject: Any?) {
        // The only short loadImage overload that accepts a null context; a null context returns
        // without loading.
        loadImageInternal(type, context, imageView, imageObject, 3f, null, 0, 0, null)
    }

    @JvmStatic
    fun loadImage(type: Int, context: Context, imageView: ImageView?, imageObject: Any?, radius: Float) {
        loadImageWithRadius(type, context, imageView, imageObject, radius)
    }

    @JvmStatic
    fun loadImage(type: Int, context: Context, imageView: ImageView?, imageObject: Any?, placeHolderId: Int, errorId: Int) {
        loadRoundedImageWithPlaceholders(type, context, imageView, imageObject, placeHolderId, errorId)
    }

    @JvmStatic
    fun loadImage(
        type: Int,
        context: Context?,
        imageView: ImageView?,
        imageObject: Any?,
        radius: Float,
        target: Target<*>?,
        placeHolderRes: Int,
        errorRes: Int,
        transcodeClass: Class<*>?
    ) {
        // Full form for callers that need a target or a transcode class; all arguments pass
        // straight through.
        loadImageInternal(type, context, imageView, imageObject, radius, target, placeHolderRes, errorRes, transcodeClass)
    }

    @JvmStatic
    fun loadImageWithPlaceholders(type: Int, context: Context, imageView: ImageView?, imageObject: Any?, placeHolderId: Int, errorId: Int) {
        loadRoundedImageWithPlaceholders(type, context, imageView, imageObject, placeHolderId, errorId)
    }

    @JvmStatic
    fun loadImageWithPlaceholder(type: Int, context: Context, imageView: ImageView?, imageObject: Any?, placeHolderId: Int) {
        // The placeholder id also serves as the error image.
        loadRoundedImageWithPlaceholders(type, context, imageView, imageObject, placeHolderId, placeHolderId)
    }

    // The placeholder the loaders fall back to when the caller gives none.
    @JvmStatic
    fun getDefaultDrawable(context: Context): Drawable? = context.getDrawable(R.drawable.vc_default_image_2_1)

    @JvmStatic
    fun displayRoundImage(type: Int, context: Context, imageView: ImageView?, imageObject: Any?, placeHolderId: Int, errorId: Int) {
        loadRoundedImageWithPlaceholders(type, context, imageView, imageObject, placeHolderId, errorId)
    }

    @JvmStatic
    fun displayRoundedImg(type: Int, context: Context, imageView: ImageView?, imageObject: Any?) {
        loadRoundedImage(type, context, imageView, imageObject)
    }

    @JvmStatic
    fun displayBlurImage(context: Context, imageView: ImageView, radius: Float, imageUrl: String?, placeHolderId: Int, isBlur: Boolean) {
        loadBlurBackground(context, imageView, radius, imageUrl, placeHolderId, isBlur)
    }

    /**
     * Prefers the view's own context so the request follows the view's host. If that Activity is
     * finishing, it falls back to the given context. It returns null when both are finishing or
     * Glide rejects the context.
     */
    fun getRequestManager(context: Context, imageView: ImageView?): RequestManager? {
        // 优先使用 View 的 Context
        val viewContext = imageView?.context
        return try {
            if (imageView != null && viewContext != null && !isActivityDestroyed(viewContext)) {
                // 使用 View 绑定 Glide 生命周期
                Glide.with(imageView)
            } else if (!isActivityDestroyed(context)) {
                Glide.with(context)
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * 清除图片
     */
    @JvmStatic
    fun clearImage(context: Context, imageView: ImageView) {
        // Cancels the view's pending load and releases its current resource through a
        // RequestManager built from the given context.
        Glide.with(context).clear(imageView)
    }

    /**
     * 检查是否处于“仅Wi-Fi下载图片”模式且当前无Wi-Fi网络
     */
    @JvmStatic
    fun isWifiLoadBlocked(context: Context?): Boolean {
        // Returns true only when the stored switch is on and Wi-Fi is not enabled. For example,
        // switch on with Wi-Fi off gives true, and switch off always gives false. A null context,
        // or a failure reading the Wi-Fi service, counts as Wi-Fi off.
        val isWifiSwitchOn = SPUtils.getBoolean(context, "WIFI_SWITCH")
        if (!isWifiSwitchOn) return false

        val isWifiOpen = if (context != null) {
            try {
                (context.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else false

        return !isWifiOpen
    }

    // 配置中心：所有类型的默认 Options 都在这里
    fun buildRequestOptions(
        type: Int,
        context: Context,
        radius: Float,
        isWifiBlocked: Boolean,
        placeHolderId: Int,
        errorId: Int
    ): RequestOptions? {
        // Copied into vars because types 0, 2, 3 and 6 replace a zero id with a default. The local
        // getPh and getEr read these vars when they are called, so the defaults must be assigned
        // before they run.
        var placeHolderRes = placeHolderId
        var errorRes = errorId

        // 辅助获取 Drawable 的闭包，减少重复代码
        fun getPh() = if (placeHolderRes != 0) context.getDrawable(placeHolderRes) else null
        fun getEr() = if (errorRes != 0) context.getDrawable(errorRes) else null

        // Type codes: 0 is plain with the default drawable; 1 is plain with the caller's ids only;
        // 2 is a rounded center-crop; 3 and 6 are circles; 4 is a video frame; 5 is center-crop; 7
        // is fit-center; 8 is an 80-pixel center-crop without placeholders. Any other value
        // returns null.
        return when (type) {
            0 -> {
                // 没有设置占位图 使用默认 占位图
                if (placeHolderRes == 0) placeHolderRes = R.drawable.vc_default_image_2_1
                if (errorRes == 0) errorRes = R.drawable.vc_default_image_2_1
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
            }

            1 -> { // Default
                // 没有设置占位图 不使用默认 占位图从外部传入
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
            }

            2 -> { // Rounded
                // 没有设置占位图 使用默认 占位图
                if (placeHolderRes == 0) placeHolderRes = R.drawable.vc_default_image_2_1
                if (errorRes == 0) errorRes = R.drawable.vc_default_image_2_1
                // The radius is truncated to whole dp, then scaled by the app's density and
                // rounded. For example, 3.7f at density 2.0 gives 3*2+0.5 = 6.5, stored as 6f
                // pixels.
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
                    .transform(
                        GlideRoundTransformCenterCrop(
                            (radius.toInt() * Utils.getApp().resources
                                .displayMetrics.density + 0.5f).toInt().toFloat()
                        )
                    )
            }

            3, 6 -> { // 3 与 6 逻辑相同
                if (placeHolderRes == 0) placeHolderRes = R.drawable.ic_circle_replace
                if (errorRes == 0) errorRes = R.drawable.ic_circle_replace
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
                    .fitCenter()
                    .circleCrop()
            }

            4 -> {
                // frame(1L) asks Glide for the frame at 1 microsecond, giving a still image from
                // video sources.
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
                    .frame(1L)
            }

            5 -> {
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
                    .centerCrop()
            }

            7 -> {
                createPlaceholderOptions(
                    getPh(),
                    getEr(),
                    isWifiBlocked
                )
                    .fitCenter()
            }

            8 -> {
                // Ignores the caller's ids entirely and requests an 80 by 80 pixel result.
                createPlaceholderOptions(
                    placeholder = null,
                    error = null,
                    isWifiBlocked = isWifiBlocked
                )
                    .override(80)
                    .centerCrop()
            }

            else -> null
        }
    }

    /**
     * 创建基础的占位符配置
     */
    fun createPlaceholderOptions(
        placeholder: Drawable?,
        error: Drawable?,
        isWifiBlocked: Boolean
    ): RequestOptions {
        // Every type starts from these options: all data is written to the disk cache, and
        // requests run at high priority. When isWifiBlocked is true, only cached data is used, and
        // a cache miss fails the load, showing the error drawable if one is set.
        return RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply {
                if (placeholder != null) placeholder(placeholder)
                if (error != null) error(error)
            }
            .priority(Priority.HIGH)
            .onlyRetrieveFromCache(isWifiBlocked)
    }

    /**
     * 圆角 + CenterCrop 变换
     */
    class GlideRoundTransformCenterCrop(@JvmField val radius: Float) : CenterCrop() {
        /**
         * The radius is part of the cache key, equals and hashCode, so images rounded with
         * different radii are cached and compared separately.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update((javaClass.name + radius).toByteArray(Charsets.UTF_8))
        }

        override fun equals(other: Any?): Boolean =
            other is GlideRoundTransformCenterCrop && other.radius == radius

        override fun hashCode(): Int = javaClass.name.hashCode() * 31 + radius.hashCode()

        override fun transform(
            pool: BitmapPool,
            inBitmap: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            val paint = Paint(TransformationUtils.PAINT_FLAGS)
            var source = inBitmap

            // 1. 原图超出目标尺寸时先交给 TransformationUtils 处理
            if (inBitmap.width > outWidth || inBitmap.height > outHeight) {
                // Only an oversize source is center-cropped. A smaller one keeps its own size, so
                // the result can be smaller than outWidth by outHeight.
                source = TransformationUtils.centerCrop(pool, inBitmap, outWidth, outHeight)
            }

            // 2. 创建用于绘制的画布
            // 注意：必须使用 ARGB_8888 以支持透明度（圆角外透明）
            val width = source.width
            val height = source.height

            // The result takes the source's size, and ARGB_8888 keeps the area outside the rounded
            // corners transparent.
            var result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            }

            // 3. 开始绘制
            val canvas = Canvas(result)
            val paint1 = Paint()
            // The CLAMP shader paints the source at its own coordinates. The rounded rectangle
            // spans the whole bitmap, so only the corners are cut away.
            paint1.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint1.isAntiAlias = true
            val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
            canvas.drawRoundRect(rectF, radius, radius, paint1)
            return result
        }
    }

    /**
     * Returns a new bitmap drawable in which the top 23dp of the bitmap fade linearly from
     * transparent to opaque. Rows below are copied at full alpha, and the input bitmap is only
     * read.
     */
    @JvmStatic
    fun createFadedBitmapDrawable(context: Context, bitmapDrawable: BitmapDrawable): BitmapDrawable {
        val bitmap = bitmapDrawable.bitmap
        val width = bitmap.width
        val height = bitmap.height

        // 计算需要渐变的高度（顶部 23dp）
        val fadeHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            23f,
            context.resources.displayMetrics
        ).toInt()

        // 创建新位图
        val fadedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(fadedBitmap)
        val paint = Paint()
        val startTransparentHeight = 0f
        val startAlpha = 0.0f
        val endAlpha = 1.0f
        val alphaBuilder = IntArray(height)
        // Example: fadeHeight is 69 px (23dp at density 3). Row 23 gives percent 23/69 ≈ 0.333 and
        // alpha 85, while row 69 and below get 255. If fadeHeight rounds to 0, every row is 255.
        for (y in alphaBuilder.indices) {
            alphaBuilder[y] = if (y < startTransparentHeight) {
                0
            } else if (y >= fadeHeight) {
                255
            } else {
                // 在渐变区域 [startTransparentHeight, fadeHeight) 内计算 Alpha
                // 计算当前行在渐变区域内的百分比 (0.0 到 1.0)
                val percent = (y - startTransparentHeight) / fadeHeight

                // 线性插值计算 Alpha (范围: startAlpha -> endAlpha, 即 0 -> 1)
                val alphaFloat = startAlpha + (endAlpha - startAlpha) * percent
                (alphaFloat * 255).toInt()
            }
        }

        // 逐行绘制渐变效果
        for (y in 0 until height) {
            // Each row is drawn as a strip one pixel high so it can carry its own alpha, which
            // means one draw call per row of the bitmap.
            val alpha = alphaBuilder[y]
            paint.alpha = alpha

            // 绘制当前行的图像
            canvas.drawBitmap(
                bitmap,
                Rect(0, y, width, y + 1),  // 从原图取当前行
                Rect(0, y, width, y + 1),  // 绘制到新 Canvas 的当前行
                paint
            )
        }

        // Wrapped with the context's resources so the drawable's density matches the caller's
        // display.
        return BitmapDrawable(context.resources, fadedBitmap)
    }
}
