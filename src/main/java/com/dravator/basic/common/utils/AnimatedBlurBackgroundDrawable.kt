/*
 * Draws a blurred, cover-cropped copy of another drawable as a background. Each draw records the
 * content into a small blurred render node, then stretches that node to fill this drawable's
 * bounds. It draws nothing unless the canvas is hardware-accelerated and both its own bounds and
 * the content's bounds are non-empty.
 */
package com.dravator.basic.common.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * RenderNode-based blurred background for animated drawables.
 *
 * 对小图先渲染再放大。
 */
@RequiresApi(Build.VERSION_CODES.S)
class AnimatedBlurBackgroundDrawable(
    val contentDrawable: Drawable,
    val downsampleScale: Float,
) : Drawable() {
    /**
     * The blur radius of 42 is in the node's downsampled pixels.
     */
    val renderNode = RenderNode("adaptive-latency-background").apply {
        setRenderEffect(
            RenderEffect.createBlurEffect(
                42f,
                42f,
                Shader.TileMode.CLAMP,
            ),
        )
    }

    override fun draw(canvas: Canvas) {
        val targetBounds = bounds
        val contentBounds = contentDrawable.bounds
        if (!canvas.isHardwareAccelerated || targetBounds.isEmpty || contentBounds.isEmpty) return

        // For example, a width of 1080 at a scale of 0.25 gives 270. The coercion keeps very small
        // bounds from rounding down to zero.
        val offscreenWidth = (targetBounds.width() * downsampleScale).roundToInt().coerceAtLeast(1)
        val offscreenHeight = (targetBounds.height() * downsampleScale).roundToInt().coerceAtLeast(1)
        renderNode.setPosition(0, 0, offscreenWidth, offscreenHeight)

        val recordingCanvas = renderNode.beginRecording(offscreenWidth, offscreenHeight)
        try {
            // Taking the larger ratio makes the content cover the whole offscreen area. For
            // example, 270x480 offscreen with 100x100 content gives a scale of 4.8, so offsetX =
            // (270 - 480) / 2 = -105 centres the overflow.
            val scale = max(
                offscreenWidth.toFloat() / contentBounds.width(),
                offscreenHeight.toFloat() / contentBounds.height(),
            )
            val offsetX = (offscreenWidth - contentBounds.width() * scale) / 2f
            val offsetY = (offscreenHeight - contentBounds.height() * scale) / 2f
            recordingCanvas.translate(offsetX, offsetY)
            recordingCanvas.scale(scale, scale)
            recordingCanvas.translate(-contentBounds.left.toFloat(), -contentBounds.top.toFloat())
            contentDrawable.draw(recordingCanvas)
        } finally {
            // Recording always ends, even if the content's draw throws.
            renderNode.endRecording()
        }

        val saveCount = canvas.save()
        canvas.translate(targetBounds.left.toFloat(), targetBounds.top.toFloat())
        // This undoes the downsampling so the node fills the target bounds.
        canvas.scale(
            targetBounds.width().toFloat() / offscreenWidth,
            targetBounds.height().toFloat() / offscreenHeight,
        )
        canvas.drawRenderNode(renderNode)
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        // Maps the 0–255 drawable alpha onto the node's 0–1 range.
        renderNode.setAlpha(alpha / 255f)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
