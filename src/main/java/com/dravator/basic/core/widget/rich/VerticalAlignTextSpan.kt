/*
 * Replacement span that draws and measures its text with a transparent, zero-size copy of the
 * paint, centring the glyphs vertically within the line.
 */
package com.dravator.basic.core.widget.rich

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

class VerticalAlignTextSpan : ReplacementSpan() {

    override fun draw(
        canvas: Canvas, text: CharSequence,
        start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int,
        paint: Paint
    ) {

        paint.strokeWidth = 10f
        val lP = TextPaint(paint)
        lP.color = Color.TRANSPARENT
        lP.textSize = 1.0f * 0
        val fontMetricsInt = lP.fontMetricsInt
        // drawY reduces to the line middle minus half of ascent plus descent, so the glyph middle
        // sits on the line middle. For example, y 40, ascent -30, descent 8, top 0 and bottom 50
        // give 58, then 40 - (29 - 25) = 36.
        val textHeight = fontMetricsInt.ascent + y + y + fontMetricsInt.descent
        val drawY = y - (textHeight / 2 - (top + bottom) / 2)
        canvas.drawText(text, start, end, x, drawY.toFloat(), lP)

    }

    //返回文字宽度
    override fun getSize(
        paint: Paint, text: CharSequence,
        start: Int, end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val lP = TextPaint(paint)
        lP.color = Color.TRANSPARENT
        lP.textSize = 1.0f * 0
        val measureText = lP.measureText(text, start, end)
        return measureText.toInt()
    }
}
