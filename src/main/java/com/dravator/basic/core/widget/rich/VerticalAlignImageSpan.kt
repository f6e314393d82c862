/*
 * getSize moves the line's font metrics so the image's height sits on the centre of the text, and
 * draw places the image half-way between the line's top and bottom.
 */
package com.dravator.basic.core.widget.rich

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An image span centred on the text line instead of sitting on the baseline. */
class VerticalAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            // For ascent -20 and descent 6: height 26 and centre -7. A 40-pixel image then gives
            // ascent -27 and descent 13. The divisions are integer ones.
            val fontHeight = fm.descent - fm.ascent
            val centerY = fm.ascent + fontHeight / 2
            fm.ascent = centerY - bounds.height() / 2
            fm.top = fm.ascent
            fm.descent = centerY + bounds.height() / 2
            fm.bottom = fm.descent
        }
        // The advance is bounds.right, which equals the image width when its bounds start at 0.
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        // save and restore keep the translate from shifting later drawing on the same canvas.
        canvas.save()
        // For top 0, bottom 50 and image height 40, the image is drawn 5 pixels down.
        val transY = top + (bottom - top - d.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
