/*
 * Subclasses give the layout and the player actions. This class looks up the shared buttons by id,
 * routes their clicks to those actions and handles closing. The layout has to contain audio_play,
 * audio_title, audio_prev, audio_next and audio_close. Clicks from any other view using this class
 * as listener go to onOtherClick.
 */
package com.dravator.basic.core.widget.floatView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.media.PlayerClickListener
import com.dravator.basic.core.widget.media.XYPlayButton

/**
 * A floating player panel: play/pause, previous, next, title and close. The panel is built when it
 * is first attached (initPlayer, then layoutId inflated, bindViews, updateUi), so subclass fields
 * are set by then.
 */
abstract class BasePlayerFloatView : FrameLayout, IPlayerFloatView, View.OnClickListener {
    lateinit var playButton: XYPlayButton
    lateinit var titleView: TextView
    lateinit var prevButton: View
    lateinit var nextButton: View
    private var clickListener: PlayerClickListener? = null
    /**
     * Set on the first attach, so detaching and reattaching the panel keeps its views rather than
     * inflating the layout a second time.
     */
    private var built = false

    /**
     * A null context throws here.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    abstract val layoutId: Int

    abstract fun initPlayer()

    abstract fun bindViews(view: View)

    abstract fun updateUi()

    abstract fun clickPlayButton()

    abstract fun playPrev()

    abstract fun playNext()

    abstract fun releasePlayer()

    open fun onOtherClick(view: View) {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (built) {
            return
        }
        built = true
        initPlayer()
        // With attachToRoot true, inflate returns this frame itself, so the lookups below search
        // the whole panel.
        val view = LayoutInflater.from(context).inflate(layoutId, this, true)
        playButton = view.findViewById(R.id.audio_play)
        titleView = view.findViewById(R.id.audio_title)
        prevButton = view.findViewById(R.id.audio_prev)
        nextButton = view.findViewById(R.id.audio_next)
        playButton.setOnClickListener(this)
        prevButton.setOnClickListener(this)
        nextButton.setOnClickListener(this)
        view.findViewById<View>(R.id.audio_close).setOnClickListener(this)
        // bindViews runs before updateUi, so a subclass can find its own views before the first
        // refresh.
        bindViews(view)
        updateUi()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.audio_play -> clickPlayButton()
            R.id.audio_prev -> playPrev()
            R.id.audio_next -> playNext()
            R.id.audio_close -> close()
            else -> onOtherClick(v)
        }
    }

    /** Stops the player and takes the panel away; the listener hears onClose. */
    override fun close() {
        // The player is released before the panel is detached. The listener hears onClose last, if
        // one is set.
        releasePlayer()
        (parent as? ViewGroup)?.removeView(this)
        clickListener?.onClose()
    }

    override fun setPlayerClickListener(playerClickListener: PlayerClickListener) {
        // A later call replaces the earlier listener.
        clickListener = playerClickListener
    }
}
