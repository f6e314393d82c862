/*
 * Glide transition factory that fades a newly loaded drawable in over the view's previous one,
 * with both laid out fit-center. build skips the animation for memory-cache hits and otherwise
 * returns one shared transition. The transition wraps the previous and new drawables in
 * FitCenterDrawable and stacks them in a FitCenterTransitionDrawable. It then starts the fade and
 * hands the result to the view. isBitmapInvalid is used both when choosing the previous layer and
 * on every draw, so content with a missing or recycled bitmap shows as nothing.
 */
package com.dravator.basic.common.utils

import android.app.ActivityManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.DisplayMetrics
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.dravator.basic.common.R
import kotlin.math.min

/**
 * 适用于 [android.widget.ImageView.ScaleType.FIT_CENTER] 场景的淡入动画工厂。
 */
class FitCenterDrawableFadeInFactory(durationMs: Int) : TransitionFactory<Drawable> {

    /**
     * Every non-cache request gets this same transition instance, which holds only the duration,
     * so requests share no other state.
     */
    private val transition = FitCenterDrawableFadeInTransition(durationMs)

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        return if (dataSource == DataSource.MEMORY_CACHE) {
            // 内存缓存命中时不做动画
            NoTransition.get()
        } else transition
    }

    companion object {
        /**
         * Returns true if the drawable, any layer inside it, or the drawable wrapped by a
         * FitCenterDrawable has a null or recycled bitmap, or if that FitCenterDrawable is
         * disabled; null and any other drawable type count as valid.
         */
        fun isBitmapInvalid(drawable: Drawable?): Boolean {
            if (drawable == null) return false
            return when (drawable) {
                is RoundedBitmapDrawable -> drawable.bitmap.let { it == null || it.isRecycled }
                is BitmapDrawable -> drawable.bitmap == null || drawable.bitmap.isRecycled
                is FitCenterDrawable -> drawable.disabled || isBitmapInvalid(drawable.drawable)
                else -> {
                    if (drawable is TransitionDrawable) {
                        for (i in 0 until drawable.numberOfLayers) {
                            val l = drawable.getDrawable(i)
                            if (isBitmapInvalid(l)) return true
                        }
                    }
                    if (drawable is LayerDrawable) {
                        for (i in 0 until drawable.numberOfLayers) {
                            val l = drawable.getDrawable(i)
                            if (isBitmapInvalid(l)) return true
                        }
                    }
                    false
                }
            }
        }
    }

    /**
     * Draws the wrapped drawable scaled uniformly to fit its bounds and centered, and passes
     * alpha, color filter, state, level and visibility through to it.
     */
    class FitCenterDrawable(val drawable: Drawable) : Drawable(), Drawable.Callback {
        private var offsetX = 0f
        private var offsetY = 0f
        private var scale = 1f
        private var hasIntrinsicSize = false
        var disabled = false

        /**
         * Registering as the child's callback lets the child's invalidations and scheduled frames
         * reach the host through this wrapper's own callback.
         */
        init { drawable.callback = this }

        override fun onBoundsChange(bounds: Rect) {
            val w = drawable.intrinsicWidth
            val h = drawable.intrinsicHeight
            // Drawables without an intrinsic size, such as a ColorDrawable, are stretched to fill
            // the bounds instead of being fitted.
            hasIntrinsicSize = w > 0 && h > 0
            if (!hasIntrinsicSize) {
                offsetX = bounds.left.toFloat(); offsetY = bounds.top.toFloat(); scale = 1f
                drawable.setBounds(0, 0, bounds.width(), bounds.height())
            } else {
                val sx = bounds.width() / w.toFloat()
                val sy = bounds.height() / h.toFloat()
                // Example: bounds 400x300 and a 200x200 drawable give sx 2 and sy 1.5, so scale is
                // 1.5, the drawn size is 300x300, offsetX is left+50 and offsetY is top+0.
                scale = min(sx, sy)
                offsetX = bounds.left + (bounds.width() - w * scale) / 2f
                offsetY = bounds.top + (bounds.height() - h * scale) / 2f
                // The child keeps its natural size at the origin, and draw applies the offset and
                // scale to the canvas.
                drawable.setBounds(0, 0, w, h)
            }
        }

        override fun draw(canvas: Canvas) {
            // Drawing a recycled bitmap throws, so disabled or invalid content draws nothing.
            if (disabled || isBitmapInvalid(drawable)) return
            // The restore runs in finally, so the translate and scale are undone even when the
            // child's draw throws and the error is swallowed.
            val checkpoint = canvas.save()
            try {
                canvas.translate(offsetX, offsetY)
                if (hasIntrinsicSize) canvas.scale(scale, scale)
                drawable.draw(canvas)
            } catch (_: Throwable) {
            } finally {
                canvas.restoreToCount(checkpoint)
            }
        }

        override fun setAlpha(alpha: Int) { drawable.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { drawable.colorFilter = colorFilter }
        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = drawable.opacity
        override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
            val changed = super.setVisible(visible, restart)
            // The non-short-circuit or makes sure the child is always updated, and the method
            // reports a change if either the wrapper or the child changed.
            return drawable.setVisible(visible, restart) or changed
        }
        override fun isStateful(): Boolean = drawable.isStateful
        override fun onStateChange(state: IntArray): Boolean = drawable.setState(state)
        override fun onLevelChange(level: Int): Boolean = drawable.setLevel(level)
        override fun invalidateDrawable(who: Drawable) { invalidateSelf() }
        override fun scheduleDrawable(who: Drawable, what: Runnable, time: Long) { scheduleSelf(what, time) }
        override fun unscheduleDrawable(who: Drawable, what: Runnable) { unscheduleSelf(what) }
    }

    class FitCenterDrawableFadeInTransition(
        private val durationMs: Int
    ) : Transition<Drawable> {
        override fun transition(current: Drawable, target: Transition.ViewAdapter): Boolean {
            val view = target.view
            // The blurShown flag is reset right after it is read, so only this load treats the
            // blur as already shown.
            val blurState = view.getTag(R.id.image_blur_load_state) as? BlurBackgroundLoader.BlurLoadState
            val blurShown = blurState?.blurShown == true
            // 消费本次标记
            blurState?.blurShown = false

            val previous = target.currentDrawable.let {
                // A previous drawable that is already one of these transitions, or an invalid one,
                // or a null one, is replaced by a transparent layer, and so is any drawable when a
                // blur was shown.
                if (blurShown || it is FitCenterTransitionDrawable || isBitmapInvalid(it)) {
                    // 已显示模糊图、当前是我们自己的 transition 或无效，用透明占位
                    ColorDrawable(Color.TRANSPARENT)
                } else it ?: ColorDrawable(Color.TRANSPARENT)
            }

            val fitPrevious = FitCenterDrawable(previous)
            val fitCurrent = FitCenterDrawable(current)
            val transitionDrawable = FitCenterTransitionDrawable(arrayOf<Drawable>(fitPrevious, fitCurrent))
            // With cross-fade off, the first layer stays fully opaque while the second fades in
            // over it.
            transitionDrawable.isCrossFadeEnabled = false

            // 低内存设备上的大图缩短动画时长
            var duration = durationMs
            // Example: on a low-RAM 1080x2400 screen (2,592,000 px), a 600x1200 view gives
            // 4×720,000 = 2,880,000 ≥ 2,592,000, so the duration drops to 200.
            if (duration > 200) {
                val manager = view.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (manager != null && manager.isLowRamDevice && view.width > 0 && view.height > 0) {
                    val dm: DisplayMetrics = view.resources.displayMetrics
                    val screenArea = dm.widthPixels.toLong() * dm.heightPixels
                    val imgArea = view.width.toLong() * view.height
                    if (screenArea > 0 && imgArea * 4 >= screenArea) duration = 200
                }
            }

            transitionDrawable.startTransition(duration)
            // Returning true tells Glide this transition has already set the drawable.
            target.setDrawable(transitionDrawable)
            return true
        }
    }

    /**
     * The intrinsic size of -1 makes the view size this drawable to its own bounds, and the
     * fit-centering is left to the inner layers.
     */
    class FitCenterTransitionDrawable(
        layers: Array<Drawable>
    ) : TransitionDrawable(layers) {
        override fun draw(canvas: Canvas) { runCatching { super.draw(canvas) } }
        override fun getIntrinsicHeight(): Int = -1
        override fun getIntrinsicWidth(): Int = -1
    }
}
