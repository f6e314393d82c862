/*
 * Draws one line of text that, when wider than the view, scrolls as an endless marquee, with a
 * second copy following after a gap. An inner TextView measured at its natural width does the
 * drawing, and onDraw paints it at scrollOffset in place of the view's own text. Text, color and
 * size changes are copied into the inner view, and after the relayout scrolling restarts from
 * zero. MarqueeFrameCallback moves scrollOffset each frame; startScrolling posts it and
 * stopScrolling removes it.
 */
package com.dravator.basic.core.widget.marquee

import android.content.Context
import android.graphics.Canvas
import android.os.Build
import android.util.AttributeSet
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dravator.basic.core.R

class Marquee3TextView : AppCompatTextView {

    /**
     * Measured without a width limit, so its measuredWidth is the full single-line text width that
     * all scroll math compares with this view's width.
     */
    lateinit var mTextView: TextView
    /**
     * Pixels moved per frame at 60 Hz, which is the speed attribute times density; with 0.5 and
     * density 3 that is 1.5 px per frame, about 90 px per second.
     */
    var scrollSpeed: Float = 1f
    /**
     * Shift of the first text copy; it falls in left-to-right layout and grows in right-to-left,
     * and onDraw wraps it by one cycle of text width plus spaceWidth.
     */
    var scrollOffset: Float = 0.toFloat()

    var spaceWidth: Int = 250


    var marqueeStart = true
    /**
     * Read in startScrolling; the frame callback divides 60 by it to keep speed per second steady.
     */
    var refreshRate = 60

    constructor(context: Context) : super(context) {

        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (marqueeStart) {
            scrollOffset = 0f
            // Removing before posting leaves one queued callback; two would advance the offset
            // twice per frame.
            stopScrolling()
            startScrolling()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopScrolling()
    }

    override fun onDraw(canvas: Canvas) {

        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {

            if (mTextView.measuredWidth <= width) {

                val count = canvas.save()

                try {

                    canvas.translate((canvas.width - mTextView.measuredWidth).toFloat(), 0f)
                    mTextView.draw(canvas)
                } finally {
                    canvas.restoreToCount(count)
                }
            } else {

                // Example: text 500 px, view 300 px, spaceWidth 250 gives a 750 px cycle, so an
                // offset of 760 becomes 10 and the trailing copy takes the first one's place.
                if (scrollOffset > mTextView.measuredWidth + spaceWidth) {
                    scrollOffset -= mTextView.measuredWidth + spaceWidth
                }

                var count = canvas.save()
                try {
                    canvas.translate(-(mTextView.measuredWidth - canvas.width) + scrollOffset, 0f)
                    mTextView.draw(canvas)
                } finally {
                    canvas.restoreToCount(count)
                }

                // The trailing copy is drawn once the first copy's left end is inside the view,
                // i.e. the offset is above 200 in that example.
                if (scrollOffset - (mTextView.measuredWidth - width) > 0) {
                    count = canvas.save()

                    try {
                        canvas.translate(-mTextView.measuredWidth - spaceWidth + scrollOffset - (mTextView.measuredWidth - canvas.width), 0f)
                        mTextView.draw(canvas)
                    } finally {
                        canvas.restoreToCount(count)
                    }
                }

            }
        } else {

            if (mTextView.measuredWidth <= width) {

                mTextView.draw(canvas)
            } else {
                // Mirror of the right-to-left wrap: with the same numbers, -760 becomes -10.
                if (scrollOffset < -mTextView.measuredWidth - spaceWidth) {
                    scrollOffset += mTextView.measuredWidth + spaceWidth
                }

                var count = canvas.save()
                try {
                    canvas.translate(scrollOffset, 0f)
                    mTextView.draw(canvas)
                } finally {
                    canvas.restoreToCount(count)
                }

                // The trailing copy, one cycle to the right, appears once the first copy's right
                // end is inside the view, i.e. the offset is below -200.
                if (scrollOffset + (mTextView.measuredWidth - width) < 0) {
                    count = canvas.save()

                    try {
                        canvas.translate(scrollOffset + mTextView.measuredWidth + spaceWidth, 0f)
                        mTextView.draw(canvas)
                    } finally {
                        canvas.restoreToCount(count)
                    }
                }

            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        mTextView.layout(l, t, l + mTextView.measuredWidth, b)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, heightMeasureSpec)
    }

    override fun requestLayout() {

        if (marqueeStart) {
            // One-shot: after the inner view's next layout, the offset resets, scrolling restarts
            // with the new width, and the listener removes itself.
            mTextView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    scrollOffset = 0f
                    stopScrolling()
                    startScrolling()
                    mTextView.removeOnLayoutChangeListener(this)
                }
            })
        }
        super.requestLayout()
    }

    override fun setText(text: CharSequence, type: BufferType) {
        super.setText(text, type)
        // The super constructor can call these setters before init has created mTextView.
        if (::mTextView.isInitialized) {
            mTextView.text = text
            requestLayout()
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
        if (::mTextView.isInitialized) {
            mTextView.setTextColor(color)
            requestLayout()
        }
    }

    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        if (::mTextView.isInitialized) {
            mTextView.setTextSize(unit, size)
            requestLayout()
        }
    }

    /**
     * A single instance, so removeFrameCallback matches what startScrolling posted.
     */
    private val mFrameCallback: MarqueeFrameCallback by lazy { MarqueeFrameCallback(this) }

    fun stopScrolling() {

        Choreographer.getInstance().removeFrameCallback(mFrameCallback)
    }

    fun init(attrs: AttributeSet?) {

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.Marquee3TextView)
            spaceWidth = a.getDimensionPixelSize(R.styleable.Marquee3TextView_marquee_space, 250)
            val speed = a.getFloat(R.styleable.Marquee3TextView_marquee_speed,
                    0.5f)

            marqueeStart = a.getBoolean(R.styleable.Marquee3TextView_marquee_start, true)

            scrollSpeed = speed * context.resources.displayMetrics.density
            a.recycle()
        } else {
            scrollSpeed = 0.5f * context.resources.displayMetrics.density
        }

        // Built with the same attributes so it gets the styled text appearance.
        mTextView = TextView(context, attrs)
        mTextView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mTextView.maxLines = 1

        maxLines = 1
    }

    fun startScrolling() {

        // Text that fits never scrolls and posts no callback.
        if (mTextView.measuredWidth <= width) {
            return
        }
        marqueeStart = true

        refreshRate = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.refreshRate.toInt()
        } else {
            context.display!!.refreshRate.toInt()
        }
        Choreographer.getInstance().postFrameCallback(mFrameCallback)
    }

    companion object {


        const val DEFAULT_STATE = 0x00
    }
}
