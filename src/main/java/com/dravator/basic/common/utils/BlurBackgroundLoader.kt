/*
 * Shows a blurred copy of an image as an ImageView's background when the foreground image leaves
 * part of the view uncovered. A ForegroundRequestListener on the foreground Glide request checks
 * on success that the view still holds the same BlurLoadState in its tag. It then decides via
 * needsBlurBackground and either installs an animated blur drawable or starts a low-priority
 * bitmap request whose BlurBackgroundTarget sets the background. The BlurLoadState tag is the
 * shared state: callbacks compare it by identity to ignore superseded loads, and its target field
 * lets clearBlurBackground cancel the pending blur request. clearBlurBackground also restores a
 * layer type that the listener switched for animated images.
 */
package com.dravator.basic.common.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dravator.basic.common.R
import com.dravator.basic.common.utils.FitCenterDrawableFadeInFactory.FitCenterDrawable
import com.dravator.basic.common.utils.FitCenterDrawableFadeInFactory.FitCenterTransitionDrawable
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

object BlurBackgroundLoader {

    /**
     * A data class, so equals and hashCode compare all six load parameters; BlurLoadState only
     * stores one as its key.
     */
    data class BlurRequestKey(
        val url: String?,
        val scale: Float,
        val placeHolder: Int,
        val showBlurBackground: Boolean,
        val onlyRetrieveFromCache: Boolean,
        val scaleType: ImageView.ScaleType
    )

    /**
     * Compared by identity (===), not by key, in every callback, so a fresh instance per load
     * makes callbacks of an older load with an equal key stale.
     */
    class BlurLoadState(val key: BlurRequestKey) {
        /**
         * The pending blur bitmap request; callbacks of a BlurBackgroundTarget are ignored unless
         * it is still this value.
         */
        var target: Target<*>? = null
        /**
         * Whether a blur background counts as shown; it is reset to false on clear, failure and
         * the no-blur path.
         */
        var blurShown: Boolean = false
    }

    /**
     * Returns null when the tag is unset or holds another type.
     */
    @JvmStatic
    fun getBlurLoadState(view: ImageView): BlurLoadState? =
        view.getTag(R.id.image_blur_load_state) as? BlurLoadState

    /**
     * 清理 ImageView 上的虚化背景标签、背景与 Glide request，并还原被修改过的 layerType。
     */
    @JvmStatic
    fun clearBlurBackground(imageView: ImageView, requestManager: RequestManager) {
        // The tag is removed before requestManager.clear, so the onLoadCleared that clear may
        // trigger fails getTargetView and does not paint the placeholder; the background is then
        // dropped.
        val stale = imageView.getTag(R.id.image_blur_load_state) as? BlurLoadState
        if (stale != null) {
            imageView.setTag(R.id.image_blur_load_state, null)
            stale.target?.let { requestManager.clear(it) }
            imageView.background = null
        }
        // 若之前曾为执行 AnimatedImageDrawable 的模糊背景而切换过 layerType，还原为原始 layerType
        val originalLayerType = imageView.getTag(R.id.image_animated_original_layer_type) as? Int
        // Runs even when no state tag exists, since the layer type tag is set independently by the
        // listener.
        if (originalLayerType != null) {
            imageView.setTag(R.id.image_animated_original_layer_type, null)
            imageView.setLayerType(originalLayerType, null)
        }
    }

    /**
     * 检查是否需要虚化背景
     */
    @JvmStatic
    fun needsBlurBackground(view: ImageView?, foreground: Drawable): Boolean {
        if (view == null) return false

        val scaleType = view.scaleType
        // These scale types always cover the whole content box, so no gap can show.
        if (scaleType == ImageView.ScaleType.CENTER_CROP || scaleType == ImageView.ScaleType.FIT_XY) {
            return false
        }

        // Content size excludes padding; a view that has not been laid out gives zero or less here
        // and yields true below.
        val viewWidth = view.width - view.paddingLeft - view.paddingRight
        val viewHeight = view.height - view.paddingTop - view.paddingBottom
        val imgWidth = foreground.intrinsicWidth
        val imgHeight = foreground.intrinsicHeight

        // View已layout但无有效尺寸或图片信息，保守返回true
        if (viewWidth <= 0 || viewHeight <= 0 || imgWidth <= 0 || imgHeight <= 0) return true

        // fitCenter / centerInside 需进一步检查是否填满 View
        if (scaleType == ImageView.ScaleType.FIT_CENTER || scaleType == ImageView.ScaleType.CENTER_INSIDE) {
            // 对于 BitmapDrawable，通过边缘像素抽样检查是否有透明像素
            if (foreground is BitmapDrawable) {
                val bitmap = foreground.bitmap
                if (bitmap != null && bitmap.hasAlpha() && bitmap.width > 0 && bitmap.height > 0) {
                    // Index i*(w-1)/31 spreads 32 samples from 0 to w-1 with integer division,
                    // e.g. w=100 gives 0, 3, 6 … 99; narrower bitmaps simply repeat pixels. Any
                    // fully transparent sample returns true.
                    val w = bitmap.width
                    val h = bitmap.height
                    // A RuntimeException from getPixel only ends sampling; the size and ratio
                    // checks still decide.
                    try {
                        // 在四条边各抽样 32 个点，检测透明像素
                        for (i in 0 until 32) {
                            // 上边缘
                            if (Color.alpha(bitmap.getPixel(i * (w - 1) / 31, 0)) == 0) return true
                            // 下边缘
                            if (Color.alpha(bitmap.getPixel(i * (w - 1) / 31, h - 1)) == 0) return true
                            // 左边缘
                            if (Color.alpha(bitmap.getPixel(0, i * (h - 1) / 31)) == 0) return true
                            // 右边缘
                            if (Color.alpha(bitmap.getPixel(w - 1, i * (h - 1) / 31)) == 0) return true
                        }
                    } catch (_: RuntimeException) {
                        // 读取像素失败时停止抽样
                    }
                }
            }
            // CENTER_INSIDE: 图片比 View 小时不会放大，View 必有空隙
            if (scaleType == ImageView.ScaleType.CENTER_INSIDE &&
                (imgWidth < viewWidth || imgHeight < viewHeight)
            ) {
                // CENTER_INSIDE never scales up, so an image smaller on either axis leaves a gap.
                return true
            }
            // 检查宽高比匹配度（容差1%）
            val viewRatio = viewWidth.toFloat() / viewHeight
            val imgRatio = imgWidth.toFloat() / imgHeight
            // Relative ratio difference, e.g. view 1080x1920 (0.5625) and image 1000x1800 (0.5556)
            // differ by about 1.2%, above 1%, so blur is needed.
            return (abs(viewRatio - imgRatio) / viewRatio) > 0.01f
        }

        // 其他缩放类型（center, matrix等）：保守返回true
        return true
    }

    /**
     * 模糊背景的 Glide Target。
     * 回调时通过 viewRef.get / getTag 相等 / target 未被取代 三重校验，确认 view 仍对应当前 state。
     */
    class BlurBackgroundTarget(
        view: ImageView,
        private val placeholderId: Int,
        private val showBlurBackground: Boolean,
        private val state: BlurLoadState
    ) : CustomTarget<Bitmap>() {

        /**
         * Weak, so a pending blur request does not keep the view alive.
         */
        private val viewRef = WeakReference(view)

        fun getTargetView(): ImageView? {
            val view = viewRef.get() ?: return null
            // Rejects the callback if the view now holds another state or a newer target replaced
            // this one.
            if (getBlurLoadState(view) !== state || state.target !== this) return null
            return view
        }

        override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
            val view = getTargetView() ?: return
            // The blurred bitmap becomes the background even when showBlurBackground is false;
            // that flag only controls the foreground handling below.
            view.background = BitmapDrawable(view.resources, bitmap)
            if (!showBlurBackground) {
                state.blurShown = false
                return
            }
            val currentDrawable = view.drawable
            when (currentDrawable) {
                is FitCenterTransitionDrawable -> {
                    // Only layer 0 of the transition is inspected; an enabled FitCenterDrawable
                    // there is disabled and redrawn, and blurShown stays false.
                    val foregroundDrawable = currentDrawable.getDrawable(0)
                    if (foregroundDrawable is FitCenterDrawable && !foregroundDrawable.disabled) {
                        foregroundDrawable.disabled = true
                        foregroundDrawable.invalidateSelf()
                    }
                    getBlurLoadState(view)?.blurShown = false
                }
                else -> getBlurLoadState(view)?.blurShown = true
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            val view = getTargetView() ?: return
            // Dropping the target marks no blur request as pending before the placeholder resource
            // replaces the background.
            state.target = null
            state.blurShown = false
            view.setBackgroundResource(placeholderId)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            val view = getTargetView() ?: return
            state.target = null
            state.blurShown = false
            view.setBackgroundResource(placeholderId)
        }
    }

    /**
     * 前景图加载回调：确认 ImageView 仍对应当前 state 后，按需设置虚化背景。
     */
    class ForegroundRequestListener(
        view: ImageView,
        private val requestManager: RequestManager,
        private val scale: Float,
        private val url: String?,
        private val placeholderId: Int,
        private val showBlurBackground: Boolean,
        private val retrieveOnlyFromCache: Boolean,
        private val animateIfNotMemory: Boolean,
        private val state: BlurLoadState
    ) : RequestListener<Drawable> {

        /**
         * Weak for the same reason as in BlurBackgroundTarget.
         */
        private val viewRef = WeakReference(view)

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            // Returning true tells Glide the result was handled, so a stale or collected view's
            // target does not receive the foreground.
            val view = viewRef.get() ?: return true
            if (getBlurLoadState(view) !== state) return true

            // API 28+ 的 AnimatedImageDrawable 处于软件层时，临时切换为 LAYER_TYPE_NONE，
            // 原 layerType 记录在 tag 中，由 clearBlurBackground 还原
            val sdkInt = Build.VERSION.SDK_INT
            // The original layer type is saved in a tag only when it is switched;
            // clearBlurBackground reads that tag to restore it.
            val originalLayerType = view.layerType
            if (sdkInt >= Build.VERSION_CODES.P &&
                resource is AnimatedImageDrawable &&
                originalLayerType == View.LAYER_TYPE_SOFTWARE
            ) {
                view.setTag(R.id.image_animated_original_layer_type, originalLayerType)
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            // 检查是否需要虚化背景
            val needsBlurBg =
                showBlurBackground && needsBlurBackground(view, resource)

            if (needsBlurBg) {
                // Memory-cache hits never animate; the value feeds blurShown and the target's
                // showBlurBackground flag.
                val shouldAnimate = animateIfNotMemory &&
                    dataSource != DataSource.MEMORY_CACHE

                // API 31+ 的动图直接使用 AnimatedBlurBackgroundDrawable 作为背景
                if (sdkInt >= Build.VERSION_CODES.S && resource is AnimatedImageDrawable) {
                    // On API 31+ the animated image is wrapped directly, no bitmap request starts
                    // and state.target stays untouched.
                    view.background =
                        AnimatedBlurBackgroundDrawable(
                            resource,
                            scale
                        )
                    state.blurShown = shouldAnimate
                    return false
                }

                if (getBlurLoadState(view) === state) {
                    // 无有效尺寸时直接使用 96，不再按 scale 缩放
                    val width = view.width.takeIf { it > 0 }
                        ?: resource.intrinsicWidth.takeIf { it > 0 }
                    // View size wins over intrinsic size, e.g. width 1080 with scale 0.1 gives
                    // 108; scale 0.0001 rounds to 0 and is raised to 1; no positive size gives 96
                    // unscaled.
                    val overrideWidth = width?.let { (it * scale).roundToInt().coerceAtLeast(1) } ?: 96
                    val height = view.height.takeIf { it > 0 }
                        ?: resource.intrinsicHeight.takeIf { it > 0 }
                    val overrideHeight = height?.let { (it * scale).roundToInt().coerceAtLeast(1) } ?: 96

                    // shouldAnimate is passed as the target's showBlurBackground, so a
                    // memory-cache hit makes the target set the background without touching the
                    // foreground drawable.
                    val blurTarget =
                        BlurBackgroundTarget(
                            view,
                            placeholderId,
                            shouldAnimate,
                            state
                        )
                    // Assigned before into(), so a result that Glide delivers synchronously during
                    // into() already passes getTargetView.
                    state.target = blurTarget
                    try {
                        // Loads the same url as a downscaled, non-hardware bitmap blurred by
                        // FastBlurTransformation, cached on disk, optionally only from cache.
                        val builder = requestManager.asBitmap()
                            .load(url)
                            .priority(Priority.LOW)
                            .apply(
                                RequestOptions()
                                    .override(overrideWidth, overrideHeight)
                                    .disallowHardwareConfig()
                                    .transform(
                                        FastBlurTransformation(
                                            1.0f,
                                            url ?: ""
                                        )
                                    )
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .onlyRetrieveFromCache(retrieveOnlyFromCache)
                            )
                        builder.into(blurTarget)
                    } catch (_: IllegalArgumentException) {
                        // 请求无法发起时，若仍对应当前 state 则恢复占位背景
                        if (getBlurLoadState(view) === state && state.target === blurTarget) {
                            state.target = null
                            state.blurShown = false
                            view.setBackgroundResource(placeholderId)
                        }
                    }
                }
            } else {
                state.blurShown = false
                // No blur needed, so any background from an earlier load is removed.
                view.background = null
            }

            // False lets Glide deliver the foreground to its own target.
            return false
        }

        // 仍对应当前 state 时清除状态并显示占位背景，返回 false 交由 Glide 继续处理
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            val view = viewRef.get() ?: return true
            // Stale callbacks return true so Glide does not apply the failure to the target.
            if (getBlurLoadState(view) !== state) return true
            // Removing the tag makes later callbacks tied to this state, including its blur
            // target, fail their identity checks.
            view.setTag(R.id.image_blur_load_state, null)
            view.setBackgroundResource(placeholderId)
            return false
        }
    }
}
