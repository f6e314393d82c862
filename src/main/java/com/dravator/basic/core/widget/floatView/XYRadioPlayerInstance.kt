/*
 * Process-wide holder for the radio player and its float view.
 */
package com.dravator.basic.core.widget.floatView

import com.dravator.basic.core.widget.media.XYRadioPlayer

object XYRadioPlayerInstance : PlayerInstanceManager<XYRadioPlayerFloatView> {
    var player: XYRadioPlayer? = null
    override var floatView: XYRadioPlayerFloatView? = null
}
