/*
 * Turns audio player state changes into one boolean pushed to the H5 page: start and begin report
 * playing, while pause, completion and close report not playing.
 */
package com.dravator.basic.core.js

import com.dravator.basic.core.widget.media.ListAudioPlayer

class BroadcastFloatStateListener(private val pushStateToH5: (isPlaying: Boolean) -> Unit) :
    ListAudioPlayer.StateChangeListener {
    override fun onStart() {
        pushStateToH5.invoke(true)
    }

    override fun onPause() {
        pushStateToH5.invoke(false)
    }

    override fun onCompleted() {
        pushStateToH5.invoke(false)
    }

    override fun onClose() {
        pushStateToH5.invoke(false)
    }

    override fun onBegin() {
        pushStateToH5.invoke(true)
    }

}
