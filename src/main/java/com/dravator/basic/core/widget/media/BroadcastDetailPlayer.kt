/*
 * Plays a list of live broadcast items one at a time and mirrors the play state into a media
 * notification. Assigning liveBeanList copies the items and sets how bright the previous and next
 * buttons are. Button clicks move playIdx and call playItem, which tells playListener, sets up the
 * new URL and presses start. Completion and errors move on to the next item by the same route.
 * Each start-image update tells playListener and refreshes the notification, whose actions come
 * back through mActionListener; release() removes the notification.
 */
package com.dravator.basic.core.widget.media

import player.PlayerManager

import notification.MediaNotificationHelper
import notification.PlayerActionListener

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean
import com.dravator.basic.rft.R
import com.dravator.gsyplayer.LiveGSYVideoPlayer

class BroadcastDetailPlayer : StandardGSYVideoPlayer {
    var playListener: PlayListener? = null

    private var mNotificationHelper: MediaNotificationHelper? = null

    interface PlayListener {
        fun updatePlayState()
        fun updatePlayData(dataBean: RTFLiveBean)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setPlayListener1(playListener: PlayListener) {
        this.playListener = playListener
    }

    private var previousButton: ImageView? = null
    private var nextButton: ImageView? = null

    private val liveBeans: MutableList<RTFLiveBean> = mutableListOf()
    /**
     * Index of the current item in liveBeans; onClick only moves it within 0 to size - 1, and
     * liveBean gives null when it is out of range.
     */
    var playIdx = 0

    override fun getLayoutId(): Int {
        return R.layout.layout_rtf_broadcast_contral
    }

    override fun init(context: Context) {
        super.init(context)
        // Releases whatever the previously registered PlayerManager listener holds and clears it
        // before this view finds its buttons.
        if (PlayerManager.instance().lastListener() != null) {
            PlayerManager.instance().lastListener().releaseVideos()
            PlayerManager.instance().setLastListener(null)
        }
        setReleaseWhenLossAudio(false) //失去音频焦点时不释放播放器
        previousButton = findViewById(R.id.start_pre)
        nextButton = findViewById(R.id.start_next)
        // Both buttons stay dimmed at alpha 80 until a list is assigned or an item is played.
        resetNavButtons()
    }

    var liveBeanList: List<RTFLiveBean>
        get() = liveBeans
        set(liveBeanList) {
        liveBeans.clear()
        liveBeans.addAll(liveBeanList)
        // Uses the current playIdx: with three items and playIdx 0, previous stays at 80 and next
        // goes to 255.
        updateNavButtons(playIdx)
    }

    private var wasPlayingBeforeLoss = true

    override fun onLossTransientAudio() {
        // Saved before the base handling runs, so onGankAudio knows the earlier state; any state
        // other than paused counts as playing.
        wasPlayingBeforeLoss = currentState != CURRENT_STATE_PAUSE
        super.onLossTransientAudio()
    }

    override fun onGankAudio() {
        // Does not call super, so focus regain resumes playback only if it was playing before the
        // loss and canResumePlay allows it.
        if (wasPlayingBeforeLoss && context != null &&
            LiveGSYVideoPlayer.canResumePlay(context)
        ) {
            GSYVideoManager.onResume()
        }
    }

    override fun onLossAudio() {
        wasPlayingBeforeLoss = currentState != CURRENT_STATE_PAUSE
        super.onLossAudio()
    }

    val liveBean: RTFLiveBean?
        get() = if (playIdx in 0 until liveBeans.size) liveBeans[playIdx] else null

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        // Goes through onClick, so it stops at the last item and is subject to the fast-click
        // check.
        nextButton?.performClick()
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)
        nextButton?.performClick()
    }

    /**
     * These empty overrides stop the base class from hiding widgets, changing view visibility or
     * drawing secondary progress.
     */
    override fun hideAllWidget() {}

    override fun setViewShowState(view: View?, visibility: Int) {}

    override fun setSecondaryProgress(secProgress: Long) {}

    override fun onClick(v: View) {
        super.onClick(v)
        val id = v.id
        // The fast-click check is made per view id, after the base class has handled the click.
        if (ClickUtils.isFastClick(id)) return
        when (id) {
            // With playIdx 2, previous plays item 1; next at the last index does nothing.
            R.id.start_pre -> if (playIdx >= 1) {
                --playIdx; playItem(playIdx)
            }
            R.id.start_next -> if (playIdx < liveBeans.size - 1) {
                playItem(++playIdx)
            }
        }
    }

    private fun resetNavButtons() {
        // Resets the progress display to 0 and dims both buttons; playItem then sets their
        // brightness again through updateNavButtons.
        setTextAndProgress(0)
        previousButton?.imageAlpha = 80
        previousButton?.setOnClickListener(this)
        nextButton?.imageAlpha = 80
        nextButton?.setOnClickListener(this)
    }

    private fun updateNavButtons(idx: Int) {
        val isNotFirst = idx != 0
        val isNotLast = idx < liveBeans.size - 1
        previousButton?.imageAlpha = if (isNotFirst) 255 else 80
        nextButton?.imageAlpha = if (isNotLast) 255 else 80
    }

    private fun playItem(idx: Int) {
        resetNavButtons()
        updateNavButtons(idx)
        val liveBean = liveBeans[idx]
        playListener?.updatePlayData(liveBean)
        // Sets up the URL without caching and uses channelName as the title; setup happens before
        // the start click below.
        setUpLazy(liveBean.url, false, null, null, liveBean.channelName)
        // Start is triggered by clicking the start button 50 ms later instead of calling it
        // directly.
        postDelayed({
            startButton.performClick()
        }, 50)
    }

    override fun updateStartImage() {
        if (mStartButton is ImageView) {
            val imageView = mStartButton as ImageView
            when (mCurrentState) {
                CURRENT_STATE_PLAYING -> imageView.setImageResource(R.drawable.video_vertical_stop)
                CURRENT_STATE_ERROR -> imageView.setImageResource(R.drawable.ic_pause)
                else -> imageView.setImageResource(R.drawable.ic_pause)
            }
        }
        playListener?.updatePlayState()
        // If there is no current item, the notification is neither created nor updated.
        val item = liveBean ?: return
        if (mNotificationHelper == null) {
            // Created on the first update that has an item and reused until release() sets it to
            // null.
            mNotificationHelper = MediaNotificationHelper(mContext, mActionListener)
        }
        mNotificationHelper?.updateNotification(
            mCurrentState == CURRENT_STATE_PLAYING, false, false,
            item.channelName, item.coverImg
        )
    }

    /**
     * Handles notification actions: start toggles playback through clickStartIcon, close releases
     * the player, and bringToFront brings this app to the front. It searches up to 100 running
     * tasks and moves forward the first one whose top activity is in this package.
     */
    private val mActionListener: PlayerActionListener = object : PlayerActionListener {
        override fun start() {
            clickStartIcon()
        }

        override fun next() {

        }

        override fun previous() {

        }

        override fun bringToFront() {
            val activityManager: ActivityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfoList: List<ActivityManager.RunningTaskInfo> = activityManager.getRunningTasks(100)
            for (i in runningTaskInfoList) {
                val currentComponentName: ComponentName = i.topActivity!!
                if (currentComponentName.packageName == mContext.packageName) {
                    activityManager.moveTaskToFront(i.id, 0)
                    break
                }
            }
        }

        override fun close() {
            release()
        }
    }

    override fun clickStartIcon() {
        // From pause, startButtonLogic starts playback instead of the base click handling.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            startButtonLogic()
        } else {
            super.clickStartIcon()
        }
    }

    override fun startPrepare() {
        super.startPrepare()
        // The tag is set on the manager after the base preparation has run.
        gsyVideoManager.setPlayTag("BroadcastDetailPlayer")
    }

    private var videoManager: XYVideoManager? = null

    fun setVideoManager(videoManager: XYVideoManager) {
        this.videoManager = videoManager
    }

    /** Stops the broadcast when another player takes over. */
    fun stop() {
        release()
    }

    /** Restarts the progress updates of a playing broadcast. */
    fun restartTimerTask() {
        // Applies the current state again through setStateAndUi.
        setStateAndUi(mCurrentState)
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // If a manager was set it is used; otherwise the shared GSYVideoManager instance is used.
        // Either one gets the application context first.
        videoManager?.let { it.initContext(context.applicationContext); return it }
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    override fun release() {
        super.release()
        // Removes the notification and drops the helper, so the next state update creates a new
        // one.
        if (mNotificationHelper != null) {
            mNotificationHelper?.cancelNotification()
            mNotificationHelper = null
        }
    }
}
