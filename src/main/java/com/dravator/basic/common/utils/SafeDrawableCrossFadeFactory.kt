/*
 * Supplies Glide with a cross-fade from whatever the target view already shows to the newly loaded
 * drawable. Images served from the memory cache skip the animation. Before each fade,
 * isEmptyDrawable filters out drawables whose bitmap is null or recycled. The fade is drawn by a
 * TransitionDrawable subclass that falls back to drawing only the new layer when any layer is
 * unusable. That subclass also swallows drawing errors.
 */
package com.dravator.basic.common.utils

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

import androidx.core.graphics.drawable.RoundedBitmapDrawable

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

class SafeDrawableCrossFadeFactory(
    duration: Int
) : TransitionFactory<Drawable> {
    /**
     * One transition object serves every build call; it holds nothing but the duration.
     */
    private val crossFadeTransition: Transition<Drawable> = SafeDrawableCrossFadeTransition(duration)

    override fun build(dataSource: DataSource, isFirstResource: Boolean): Transition<Drawable> {
        // A memory-cache hit is applied at once with no fade.
        return if (dataSource == DataSource.MEMORY_CACHE) {
            NoTransition.get()
        } else {
            crossFadeTransition
        }
    }

    private class SafeDrawableCrossFadeTransition(val duration: Int) : Transition<Drawable> {
        override fun transition(current: Drawable, target: Transition.ViewAdapter): Boolean {
            // 安全获取 previous
            val currentDrawable = target.currentDrawable
            // A missing or recycled current drawable is swapped for a transparent one, so the fade
            // starts from nothing.
            var previous: Drawable = if (currentDrawable != null &&
                !isEmptyDrawable(currentDrawable)
            ) {
                currentDrawable
            } else {
                ColorDrawable(Color.TRANSPARENT)
            }

            // If the view still holds a fade from an earlier load, its top layer is taken so fades
            // do not nest; with two layers that is layer 1, with one layer it is layer 0.
            if (previous is TransitionDrawable) {
                previous = if (previous.numberOfLayers > 1) {
                    previous.getDrawable(1)
                } else {
                    previous.getDrawable(0)
                }
                if (previous == null || isEmptyDrawable(previous)) {
                    previous = ColorDrawable(Color.TRANSPARENT)
                }
            }
            val transitionDrawable = SafeTransitionDrawable(
                arrayOf(previous, current)
            )
            // With cross-fade on, the old layer fades out while the new one fades in, instead of
            // the new one simply being drawn over the old.
            transitionDrawable.isCrossFadeEnabled = true
            transitionDrawable.startTransition(duration)
            target.setDrawable(transitionDrawable)
            // Returning true tells Glide that the transition has already put the drawable on the
            // target.
            return true
        }


    }

    /**
     * 安全 TransitionDrawable
     */
    private class SafeTransitionDrawable(drawables: Array<Drawable>) : TransitionDrawable(drawables) {

        /**
         * If any layer is empty, only layer 1 is drawn, provided it is usable, and otherwise
         * nothing is drawn. Only when every layer is usable does the normal cross-fade run. Any
         * throwable is caught, which leaves that frame blank.
         */
        override fun draw(canvas: Canvas) {
            // 如果任一层 drawable 无效，直接绘制第二层
            val l = (0 until numberOfLayers)
                .map { getDrawable(it) }
                .any { isEmptyDrawable(it) }
            try {
                if (l) {
                    getDrawable(1)?.let {
                        if (!isEmptyDrawable(it)) {
                            it.draw(canvas)
                            return  // 注意：这里 return，不再调用 super.draw()
                        }
                    }
                    return
                }
                super.draw(canvas)
            } catch (e: Throwable) {
                // 绘制失败时忽略，避免崩溃
            }
        }

        /**
         * The size reported is that of the new image in layer 1 when it is positive; for example,
         * a width of 0 or -1 falls back to the TransitionDrawable's own value.
         */
        override fun getIntrinsicWidth(): Int {
            val width = if (numberOfLayers > 1) getDrawable(1)?.intrinsicWidth else -1
            return (width ?: -1).takeIf { it > 0 } ?: super.getIntrinsicWidth()
        }

        override fun getIntrinsicHeight(): Int {
            val height = if (numberOfLayers > 1) getDrawable(1)?.intrinsicHeight else -1
            return (height ?: -1).takeIf { it > 0 } ?: super.getIntrinsicHeight()
        }
    }


    companion object {
        /**
         * 判断空 Drawable
         */
        fun isEmptyDrawable(drawable: Drawable?): Boolean {
            // Null counts as not empty, so callers test for null themselves, as the transition
            // does before calling this.
            if (drawable == null) return false

            // Only bitmap-backed drawables can be empty on their own. A TransitionDrawable is
            // empty when any of its layers is, checked recursively, and any other type never
            // counts as empty.
            return when (drawable) {
                is BitmapDrawable -> {
                    val bitmap = drawable.bitmap
                    bitmap == null || bitmap.isRecycled
                }

                is RoundedBitmapDrawable -> {
                    val bitmap = drawable.bitmap
                    bitmap == null || bitmap.isRecycled
                }

                is TransitionDrawable -> {
                    (0 until drawable.numberOfLayers)
                        .map { drawable.getDrawable(it) }
                        .any { isEmptyDrawable(it) }
                }

                else -> false
            }

        }
    }
}
