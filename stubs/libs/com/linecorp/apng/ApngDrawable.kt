// Stand-in for LINE APNG: a Drawable that plays an animated PNG's frames.
package com.linecorp.apng

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import com.linecorp.apng.decoder.Apng
import java.io.InputStream

class ApngDrawable private constructor(private val apng: Apng) : Drawable(), Animatable {
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private var frameIndex = 0
    private var running = false
    private var playedLoops = 0

    /** Plays this many times; 0 or less plays forever. */
    var loopCount: Int = apng.numPlays

    override fun getIntrinsicWidth(): Int = apng.width

    override fun getIntrinsicHeight(): Int = apng.height

    override fun draw(canvas: Canvas) {
        canvas.drawBitmap(apng.frames[frameIndex], null, bounds, paint)
    }

    private val nextFrame = Runnable {
        if (!running) return@Runnable
        if (frameIndex == apng.frames.size - 1) {
            playedLoops++
            if (loopCount > 0 && playedLoops >= loopCount) {
                running = false
                return@Runnable
            }
        }
        frameIndex = (frameIndex + 1) % apng.frames.size
        invalidateSelf()
        schedule()
    }

    private fun schedule() {
        if (apng.frames.size > 1) scheduleSelf(nextFrame, SystemClock.uptimeMillis() + apng.durations[frameIndex].coerceAtLeast(10))
    }

    override fun start() {
        if (running) return
        running = true
        playedLoops = 0
        schedule()
    }

    override fun stop() {
        running = false
        unscheduleSelf(nextFrame)
    }

    override fun isRunning(): Boolean = running

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    override fun onBoundsChange(bounds: Rect) {
        invalidateSelf()
    }

    companion object {
        fun decode(res: Resources, id: Int): ApngDrawable = res.openRawResource(id).use { decode(it) }

        fun decode(stream: InputStream): ApngDrawable = ApngDrawable(Apng.decode(stream))
    }
}
