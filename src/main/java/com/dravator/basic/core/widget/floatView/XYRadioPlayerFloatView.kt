/*
 * Floating mini-player for the shared radio player, built on BasePlayerFloatView. initPlayer
 * creates the XYRadioPlayer in XYRadioPlayerInstance on first use, and updateUi copies its state
 * to the buttons and title and registers a listener that keeps them current. Tapping the headset
 * icon slides the bottom bar in, and an auto-hide task is scheduled 4 seconds after binding and
 * after each touch. close cancels that task and the rotation, and releasePlayer clears the shared
 * player so the next initPlayer builds a new one.
 */
package com.dravator.basic.core.widget.floatView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.utils.Utils
import com.dravator.basic.core.R
import com.dravator.basic.core.base.MultiActionRunnable
import com.dravator.basic.core.widget.media.XYRadioPlayer
import com.dravator.basic.core.widget.media.XYVideoManager

open class XYRadioPlayerFloatView : BasePlayerFloatView {
    lateinit var headsetIcon: ImageView
    @JvmField var rotateAnimation: RotateAnimation? = null
    var showAnimator: AnimatorSet? = null
    @JvmField var hideAnimator: AnimatorSet? = null
    var hideHandler: Handler? = null
    var autoHideTask: MultiActionRunnable? = null
    lateinit var bottomBar: View
    lateinit var radioPlayer: XYRadioPlayer
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Releases the player and clears both fields of XYRadioPlayerInstance, so FloatWindowManager
     * no longer finds a radio source.
     */
    override fun releasePlayer() {
        if (XYRadioPlayerInstance.player != null) {
            XYRadioPlayerInstance.player!!.release()
            XYRadioPlayerInstance.player = null
        }
        if(XYRadioPlayerInstance.floatView!=null){
            XYRadioPlayerInstance.floatView=null
        }
    }

    /**
     * Keeps the headset rotation in step with playback: status 1 restarts it from the beginning,
     * any other status cancels it, and nothing happens while rotateAnimation is null or the icon
     * is uninitialized or not visible.
     */
    fun updateRotateAnimation() {
        if (rotateAnimation == null) {
            return
        }
        if (playButton == null) {
            return
        }
        if (::headsetIcon.isInitialized && headsetIcon.getVisibility() == VISIBLE) {
            if (playButton.getStatus() == 1) {
                rotateAnimation!!.reset()
                headsetIcon.startAnimation(rotateAnimation)
            } else {
                rotateAnimation!!.cancel()
            }
        }
    }

    override fun clickPlayButton() {
        radioPlayer.getStartButton().performClick()
    }

    override fun playPrev() {
        radioPlayer.playPrevRadio()
    }

    override fun playNext() {
        radioPlayer.playNextRadio()
    }

    override val layoutId: Int
        get() = R.layout.layout_list_audio_d

    override fun bindViews(view: View) {
        headsetIcon = view.findViewById(R.id.iv_audio_headset)
        bottomBar = view.findViewById(R.id.audio_bottom)
        headsetIcon.setOnClickListener(this)
        // The auto-hide task is first posted 4000 ms after the views are bound.
        hideHandler = Handler()
        autoHideTask = MultiActionRunnable(9, this)
        hideHandler!!.postDelayed(autoHideTask, 4000)
    }

    override fun close() {
        if (hideHandler != null && autoHideTask != null) {
            hideHandler!!.removeCallbacks(autoHideTask)
        }
        if (rotateAnimation != null) {
            rotateAnimation!!.cancel()
        }
        super.close()
    }

    override fun onOtherClick(view: View) {
        if (view.getId() == R.id.iv_audio_headset) {
            if (showAnimator == null) {
                showAnimator = AnimatorSet()
                // The bar starts shifted left by the screen width minus 100 dp and slides to 0; on
                // a 1080 px screen where 100 dp is 300 px it starts at -780.
                val animator: ObjectAnimator = ObjectAnimator.ofFloat(bottomBar, "translationX", (-(DeviceUtils.getScreenWidth(context) - DeviceUtils.dp2px(context, 100f))).toFloat(), 0f)
                showAnimator!!.setDuration(800)
                showAnimator!!.play(animator)
            }
            showAnimator!!.start()
            if (rotateAnimation != null) {
                rotateAnimation!!.cancel()
            }
            // The tag marks the bar as shown; hiding the icon also keeps updateRotateAnimation
            // from restarting the rotation.
            bottomBar.setTag("displaying")
            headsetIcon.setVisibility(GONE)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each touch-down re-posts the task, so it runs 4000 ms after the last press rather
            // than after binding.
            if (hideHandler != null && autoHideTask != null) {
                hideHandler!!.removeCallbacks(autoHideTask)
                hideHandler!!.postDelayed(autoHideTask, 4000)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun updateUi() {
        titleView.setText(radioPlayer.getPlayTitle())
        if (radioPlayer.isInPlayingState()) {
            playButton.start()
        } else {
            playButton.stop()
        }
        prevButton.setEnabled(radioPlayer.enablePrev())
        nextButton.setEnabled(radioPlayer.enableNext())
        // From here on the player pushes changes; this listener sets the title from album, while
        // the call above uses the play title.
        radioPlayer.setFloatPlayListener(object : XYRadioPlayer.OnFloatPlayListener {
            override fun onPlay(playing: Boolean, enablePrev: Boolean, enableNext: Boolean, album: String?, title: String?) {
                if (playing) {
                    playButton.start()
                } else {
                    playButton.stop()
                }
                prevButton.setEnabled(enablePrev)
                nextButton.setEnabled(enableNext)
                titleView.setText(album)
                updateRotateAnimation()
            }

            override fun onClose() {
                close()
            }
        })
    }

    override fun initPlayer() {
        if (XYRadioPlayerInstance.player == null) {
            val player: XYRadioPlayer = XYRadioPlayer(Utils.getContext())
            XYRadioPlayerInstance.player = player
            player.setVideoManager(XYVideoManager.tmpInstance(player))
        }
        radioPlayer = XYRadioPlayerInstance.player!!
    }
}
