/*
 * Clickable span that carries an item string and a position pos.
 */
package com.dravator.basic.core.widget.rich

import android.text.style.ClickableSpan
import android.view.View

class RichTextViewSetOnClick1(private val item: String, val pos: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
    }

}
