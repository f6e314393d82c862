/*
 * A HorizontalScrollView whose left fading edge strength is always zero, so a fade can appear only
 * on the right edge.
 */
package com.dravator.basic.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

class RightFadeHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {


    override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }
}
