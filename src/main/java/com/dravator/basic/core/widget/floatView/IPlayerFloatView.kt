package com.dravator.basic.core.widget.floatView

import android.view.View
import com.dravator.basic.core.widget.media.PlayerClickListener

/** The content of the floating player panel. */
interface IPlayerFloatView {
    fun close()

    fun getRootView(): View?

    fun setPlayerClickListener(playerClickListener: PlayerClickListener)
}
