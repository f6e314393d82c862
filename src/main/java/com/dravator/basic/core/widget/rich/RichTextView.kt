/*
 * Text view that builds its text segment by segment: callers set segmentText and fill spans, then
 * buildSpans applies every span over the whole segment and appends it.
 */
package com.dravator.basic.core.widget.rich

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RichTextView : AppCompatTextView, RichBuilder {

    val spans = ArrayList<Any>()
    var segmentText: String = ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Clears spans afterwards so the next segment starts with none, and returns this for chaining;
     * segmentText itself is not reset.
     */
    fun buildSpans(): RichTextView {
        SpannableString(segmentText).apply {
            spans.forEach {
                this.setSpan(it, 0, segmentText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.also {
            append(it)
        }
        spans.clear()

        return this
    }

    interface onItemClick

    companion object
}
