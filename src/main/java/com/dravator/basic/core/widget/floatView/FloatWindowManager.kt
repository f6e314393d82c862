/*
 * Shows a single floating mini-player on top of the current activity's content view and removes it
 * again. showFloatView picks a source in fixed order, the broadcast detail player, then the radio
 * player, then the list audio player held by XYVideoManager, stopping at the first that exists.
 * The chosen source has its close action routed to removeFloatView, and its root view is moved
 * into a fresh FloatView. Nothing is shown unless activity and the context are non-null, and both
 * public methods synchronize on this instance.
 */
package com.dravator.basic.core.widget.floatView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.dravator.basic.common.utils.Logger
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.core.widget.media.PlayerClickListener
import com.dravator.basic.core.widget.media.XYVideoManager

open class FloatWindowManager {
    var activity: BaseActivity<*>? = null
    var container: FrameLayout? = null
    var floatView: FloatView? = null
    /**
     * Detaches the current FloatView if both it and its container exist, and clears both fields
     * either way, so the next show starts from nothing.
     */
    @Synchronized
    fun removeFloatView() {
        if (container != null) {
            if (floatView != null) {
                container!!.removeView(floatView)
            }
        }
        floatView = null
        container = null
    }

    @Synchronized
    fun showFloatView(context: Context?) {
        if (context == null || activity == null) {
            return
        }
        // Stays null when no player source exists, and then nothing is shown.
        var playerFloatView: IPlayerFloatView? = null
        if (BroadcastDetailPlayerInstance.player != null) {
            if (BroadcastDetailPlayerInstance.floatView == null) {
                BroadcastDetailPlayerInstance.floatView = BroadcastDetailPlayerFloatView(Utils.getContext())
            }
            playerFloatView = BroadcastDetailPlayerInstance.floatView
            playerFloatView!!.setPlayerClickListener(object : PlayerClickListener {
                override fun onClose() {
                    removeFloatView()
                }

                override fun onDetail() {}
                override fun onPrev() {}
                override fun onNext() {}
            })
        }
        if (playerFloatView == null) {
            if (XYRadioPlayerInstance.player != null) {
                if (XYRadioPlayerInstance.floatView == null) {
                    XYRadioPlayerInstance.floatView = XYRadioPlayerFloatView(Utils.getContext())
                } else {
                    // A reused radio float view resyncs its headset rotation with the current play
                    // state; a newly created one is not touched here.
                    XYRadioPlayerInstance.floatView!!.updateRotateAnimation()
                }
                playerFloatView = XYRadioPlayerInstance.floatView
                playerFloatView!!.setPlayerClickListener(object : PlayerClickListener {
                    override fun onClose() {
                        removeFloatView()
                    }

                    override fun onDetail() {}
                    override fun onPrev() {}
                    override fun onNext() {}
                })
            }
        }
        if (playerFloatView == null) {
            val player: ListAudioPlayer? = XYVideoManager.instance().getAudioPlayer()
            if (player != null) {
                player.showAudioDetailView(false)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                player.setLayoutParams(RelativeLayout.LayoutParams(-1, -2))
                player.setPlayerClickListener(object : PlayerClickListener {
                    override fun onClose() {
                        removeFloatView()
                    }

                    override fun onDetail() {
                        ARouterUtils.openAudioList(player.getPlayList(), player.getPlayPosition(), true, null)
                    }

                    override fun onPrev() {}
                    override fun onNext() {}
                })
                player.syncRotateBtnState()
                player.startProgressTimer()
                val audioPlayer: ListAudioPlayer = player
                // The list player is not a float view itself, so this adapter supplies close and
                // root-view behaviour; its click listener is set on the player directly above.
                playerFloatView = object : IPlayerFloatView {
                    override fun close() {
                        audioPlayer.onVideoReset()
                    }

                    override fun getRootView(): View? = audioPlayer

                    override fun setPlayerClickListener(playerClickListener: PlayerClickListener) {
                        throw NullPointerException()
                    }
                }
            }
        }
        if (playerFloatView != null) {
            try {
                // Calling removeFloatView re-enters the same monitor, which the JVM allows, and
                // drops any float view already attached so only one is on screen.
                removeFloatView()
                floatView = FloatView(context)
                val rootView: View? = playerFloatView.getRootView()
                if (rootView != null) {
                    // A view can have only one parent, so its old parent is emptied first;
                    // removeAllViews drops every child of that parent, not only this view.
                    val parent: ViewGroup? = rootView.getParent() as ViewGroup?
                    parent?.removeAllViews()
                    floatView!!.contentWrap.addView(rootView)
                }
                floatView!!.addView(floatView!!.inflatedView)
                // The activity's android.R.id.content FrameLayout is remembered as container so
                // removeFloatView can detach the float view later.
                container = activity!!.getWindow().getDecorView().getRootView().findViewById<View?>(android.R.id.content) as FrameLayout?
                container!!.addView(floatView)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.debug("FloatWindowManager", e.toString())
            }
        }
    }
}
