/*
 * Fills the base panel from the shared player that BroadcastDetailPlayerInstance holds. The title
 * shows the live channel name, the play button follows the player's playing state, and prev and
 * next are enabled by the play index. Each button action clicks the player's matching view, then
 * refreshes the panel.
 */
package com.dravator.basic.core.widget.floatView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.media.BroadcastDetailPlayer

/**
 * Floating panel for the shared broadcast detail player: its buttons act on the player's own
 * controls, so the player keeps one set of play rules.
 */
class BroadcastDetailPlayerFloatView : BasePlayerFloatView {
    lateinit var player: BroadcastDetailPlayer

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override val layoutId: Int
        get() = R.layout.layout_list_audio_d

    override fun initPlayer() {
        // This runs before inflation, so player is set before updateUi first reads it.
        player = BroadcastDetailPlayerInstance.getOrCreatePlayer()
    }

    override fun bindViews(view: View) {}

    override fun updateUi() {
        // A missing liveBean leaves the title empty.
        titleView.text = player.liveBean?.channelName
        if (player.isInPlayingState) {
            playButton.start()
        } else {
            playButton.stop()
        }
        prevButton.isEnabled = player.playIdx > 0
        // With 3 channels, index 2 disables next and index 0 disables prev.
        nextButton.isEnabled = player.playIdx < player.liveBeanList.size - 1
    }

    override fun clickPlayButton() {
        player.startButton.performClick()
        updateUi()
    }

    override fun playPrev() {
        // If the player has no such view, nothing is clicked, but the panel is still refreshed.
        player.findViewById<View>(R.id.start_pre)?.performClick()
        updateUi()
    }

    override fun playNext() {
        player.findViewById<View>(R.id.start_next)?.performClick()
        updateUi()
    }

    override fun releasePlayer() {
        // Releases the shared player and clears both the player and the float view from the
        // holder.
        BroadcastDetailPlayerInstance.player?.release()
        BroadcastDetailPlayerInstance.player = null
        BroadcastDetailPlayerInstance.floatView = null
    }
}
