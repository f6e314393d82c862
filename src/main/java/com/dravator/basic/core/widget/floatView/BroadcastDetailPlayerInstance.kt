/*
 * Process-wide holder for one BroadcastDetailPlayer and its float view; FloatWindowManager picks
 * this float view first whenever player is non-null.
 */
package com.dravator.basic.core.widget.floatView

import com.dravator.basic.common.utils.Utils
import com.dravator.basic.core.widget.media.BroadcastDetailPlayer
import com.dravator.basic.core.widget.media.XYVideoManager

object BroadcastDetailPlayerInstance : PlayerInstanceManager<BroadcastDetailPlayerFloatView> {
    var player: BroadcastDetailPlayer? = null
    override var floatView: BroadcastDetailPlayerFloatView? = null

    // Creates the shared player on first use
    @JvmStatic
    fun getOrCreatePlayer(): BroadcastDetailPlayer {
        if (player == null) {
            val play2: BroadcastDetailPlayer = BroadcastDetailPlayer(Utils.getContext())
            player = play2
            // The player gets a video manager from XYVideoManager.tmpInstance built around this
            // same player.
            val tmpInstance: XYVideoManager = XYVideoManager.tmpInstance(play2)
            play2.setVideoManager(tmpInstance)
        }
        return player!!
    }
}
