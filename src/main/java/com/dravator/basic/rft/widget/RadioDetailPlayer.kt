/*
 * Audio player view for a list of on-demand programs, built on StandardGSYVideoPlayer with its own
 * control layout. setProgramBeanList fills an internal copy of the list, and playIdx points into
 * it. The previous and next buttons, errors and natural completion all move playIdx and start the
 * new item through startPlayAndUpdateUI, which also informs playListener. Progress updates enable
 * or dim the 15-second seek buttons. updateStartImage keeps the start icon and a lazily created
 * AudioNotification in step with the play state.
 */
package com.dravator.basic.rft.widget

import android.app.ActivityManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.dravator.basic.common.utils.DoubleClickUtils
import com.dravator.basic.core.widget.media.XYVideoManager
import com.dravator.basic.core.widget.notification.AudioNotification
import com.dravator.basic.core.widget.notification.AudioNotificationListener
import com.dravator.basic.dao.model.response.rtf.VodProgramBean
import com.dravator.basic.rft.R
import com.dravator.gsyplayer.LiveGSYVideoPlayer
import kotlin.jvm.JvmName

class RadioDetailPlayer : StandardGSYVideoPlayer {
    private var mNotify: AudioNotification? = null
    private val programBeanList = ArrayList<VodProgramBean>()
    /**
     * True when focus was lost while not paused, so onAudioFocusGain resumes only playback that
     * the loss interrupted; starts true.
     */
    private var lossFocusPause = true
    private var ivPre: ImageView? = null
    private var ivNext: ImageView? = null
    private var ivFastForward: ImageView? = null
    private var ivFastRewind: ImageView? = null
    /**
     * Index of the current program in programBeanList; DialogListListener and the previous and
     * next handlers set it.
     */
    var playIdx = 0
    /**
     * Null when playIdx is outside the list, for example before any list is set.
     */
    val playId: String?
        get() = if (playIdx in programBeanList.indices) {
            programBeanList[playIdx].id
        } else null

    var playListener: PlayListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.layout_rtf_radio_contral
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    override fun init(context: Context) {
        super.init(context)

        //把编辑的语音播放器改为该播放器
        if (XYVideoManager.instance().audioPlayer != null) {
            XYVideoManager.instance().audioPlayer.releaseVideos()
            XYVideoManager.instance().audioPlayer = null
        }
        isReleaseWhenLossAudio = false

        ivPre = findViewById(R.id.start_pre)
        ivNext = findViewById(R.id.start_next)
        ivFastForward = findViewById(R.id.iv_fast_forward_15)
        ivFastRewind = findViewById(R.id.iv_fast_rewind_15)
        resetUI()
    }

    /**
     * Returns the controls to the unstarted look: progress at 0, all four buttons dimmed to alpha
     * 80, and the seek buttons unclickable until setProgressAndTime enables them. Previous and
     * next stay clickable, and onClick's index checks guard them.
     */
    private fun resetUI() {
        setTextAndProgress(0)
        ivPre?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
        }
        ivNext?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
        }
        ivFastForward?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
            isClickable = false
        }
        ivFastRewind?.apply {
            imageAlpha = 80
            setOnClickListener(this@RadioDetailPlayer)
            isClickable = false
        }
    }

    override fun onAudioFocusGain() {
        super.onAudioFocusGain()
        if (lossFocusPause && context != null && LiveGSYVideoPlayer.isAppForeground(context)) {
            onVideoResume()
        }
    }

    override fun onAudioFocusLoss() {
        // Recorded before super handles the loss, while currentState still shows whether the user
        // had paused.
        lossFocusPause = currentState != CURRENT_STATE_PAUSE
        super.onAudioFocusLoss()
    }

    override fun onAudioFocusLossTransient() {
        lossFocusPause = currentState != CURRENT_STATE_PAUSE
        super.onAudioFocusLossTransient()
    }

    val progressBar: SeekBar
        get() = mProgressBar

    /**
     * Empty overrides stop the base class from changing widget visibility or showing secondary
     * progress in this layout.
     */
    override fun setViewShowState(view: View?, visibility: Int) {}
    override fun hideAllWidget() {}
    override fun setSecondaryProgress(secProgress: Long) {}
    override fun setProgressAndTime(progress: Long, secProgress: Long, currentTime: Long, totalTime: Long, forceChange: Boolean) {
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime, forceChange)
        // Seek buttons follow position: at 0 only forward works, at the end neither works,
        // elsewhere both work; for example, 30000 of 60000 ms enables both.
        if (currentTime == 0L) {
            ivFastRewind?.apply {
                imageAlpha = 80
                isClickable = false
            }
            ivFastForward?.apply {
                imageAlpha = 255
                isClickable = true
            }
        } else if (currentTime == totalTime) {
            ivFastRewind?.apply {
                imageAlpha = 80
                isClickable = false
            }
            ivFastForward?.apply {
                imageAlpha = 80
                isClickable = false
            }
        } else {
            ivFastRewind?.apply {
                imageAlpha = 255
                isClickable = true
            }
            ivFastForward?.apply {
                imageAlpha = 255
                isClickable = true
            }
        }

    }

    override fun onClick(v: View) {
        super.onClick(v)
        // super.onClick has already run; the list and seek actions below are skipped when
        // DoubleClickUtils reports a double click on this id.
        if (DoubleClickUtils.isDoubleClick(v.id)) return
        if (v.id == R.id.start_pre) {
            // At index 0, previous does nothing, and at the last index, next does nothing; playIdx
            // changes before startPlayAndUpdateUI reads it.
            if (playIdx >= 1) {
                startPlayAndUpdateUI(--playIdx)
            }
        } else if (v.id == R.id.start_next) {
            if (playIdx < programBeanList.size - 1) {
                startPlayAndUpdateUI(++playIdx)
            }
        } else if (v.id == R.id.iv_fast_rewind_15) {
            if (isInPlayingState || currentState == CURRENT_STATE_AUTO_COMPLETE) {
                // Rewind stops at 1 ms: at 10000 ms the target -5000 becomes 1. Unlike fast
                // forward, it is also allowed after auto-completion.
                val targetPos = gsyVideoManager.currentPosition - 15 * 1000
                seekTo(if (targetPos < 0) 1 else targetPos)
            }
        } else if (v.id == R.id.iv_fast_forward_15) {
            if (isInPlayingState) {
                val targetPos = gsyVideoManager.currentPosition + 15 * 1000
                // Clamped to duration: at 50000 of 60000 ms the target 65000 becomes 60000.
                seekTo(if (targetPos > duration) duration else targetPos)
            }
        }
    }

    /**
     * Resets the controls, sets the previous and next alpha, notifies playListener and sets up the
     * URL, then clicks start 50 ms later, as DialogListListener does. Callers pass an index
     * already checked against the list.
     */
    private fun startPlayAndUpdateUI(position: Int) {
        resetUI()
        updatePreNextBtn(position)
        val bean = programBeanList[position]
        playListener?.onProgramSelected(bean)
        setUp(bean.playUrl, true, "")
        postDelayed({
            startButton.performClick()
        }, 50)
    }

    /**
     * Copies the entries into the player's own list, so later changes to the caller's list do not
     * reach it, then refreshes the previous and next alpha for playIdx.
     */
    fun setProgramBeanList(programBeanList: List<VodProgramBean>) {
        this.programBeanList.clear()
        this.programBeanList.addAll(programBeanList)
        updatePreNextBtn(playIdx)
    }

    /**
     * The generated setter for the playListener property has the same JVM signature, so this
     * function needs another JVM name.
     */
    @JvmName("setPlayListener1")
    fun setPlayListener(playListener: PlayListener) {
        this.playListener = playListener
    }

    private fun updatePreNextBtn(position: Int) {
        // Alpha 255 marks a direction that can move and 80 one at an end: with 3 items and
        // position 2, previous is 255 and next is 80.
        val frontSize = position != 0
        val backSize = position < programBeanList.size - 1
        ivPre?.imageAlpha = if (frontSize) 255 else 80
        ivNext?.imageAlpha = if (backSize) 255 else 80
    }

    override fun startPrepare() {
        super.startPrepare()
        gsyVideoManager.playTag = "RadioDetailPlayer"
    }

    interface PlayListener {
        fun onProgramSelected(bean: VodProgramBean)
    }

    /**
     * Errors and completion both click next, so playback moves on through onClick; at the last
     * program that click does nothing.
     */
    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        ivNext?.performClick()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        ivNext?.performClick()
    }

    override fun release() {
        super.release()
        mNotify?.release()
        mNotify = null
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView: ImageView = mStartButton as ImageView
            // Playing shows the stop drawable; every other state, including error, shows ic_pause.
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.video_vertical_stop)
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.ic_pause)
                else -> imageView.setImageResource(R.drawable.ic_pause)
            }
        }

        //通知栏
        playIdx.takeIf { it in programBeanList.indices }?.let {
            // Skipped when playIdx does not index programBeanList.
            val bean = programBeanList[it]
            // Created once and reused; release clears it, so a later update builds a new one.
            if (mNotify == null) {
                mNotify = AudioNotification(mContext, notificationListener)
            }
            mNotify?.showNotification(mCurrentState == CURRENT_STATE_PLAYING, false, false, bean.title, bean.coverImg_s)
        }
    }

    private val notificationListener: AudioNotificationListener = object : AudioNotificationListener {
        override fun prev() {}
        override fun next() {}
        override fun playOrPause() {
            clickStartIcon()
        }

        override fun close() {
            this@RadioDetailPlayer.release()
        }

        override fun detail() {
            val am = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Scans up to 100 running tasks and moves to the front the first one whose top
            // activity belongs to this app's package.
            val list = am.getRunningTasks(100)
            for (mActivityManager in list) {
                if (mActivityManager.topActivity!!.packageName == mContext.packageName) {
                    am.moveTaskToFront(mActivityManager.id, 0)
                    break
                }
            }
        }
    }

    companion object {
        /** Redraws the start button and notification for the current state; posted to the UI thread. */
        @JvmStatic
        fun updatePlayerView(player: RadioDetailPlayer) = player.updateStartImage()
    }
}
