/*
 * Adds playback-speed selection to the advert video player. An optional text button in the top
 * container shows the current rate, and tapping it opens a list panel on the right of the player,
 * built on first use. Picking a row updates mCurrentSpeedIndex, the button label, the rate passed
 * to setSpeed and the highlighted row, then closes the panel. mSpeedData and mSpeedValue are read
 * with the same index. While the panel is open, taps on the player and auto-hide only affect the
 * panel. Completion resets the rate to 1.0X, and fullscreen switches carry the index over and
 * refresh the new view.
 */
package com.dravator.basic.core.widget.media

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.adapter.Routes
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.core.R
import com.dravator.basic.core.widget.BaseAdvertVideoPlayer
import com.dravator.basic.dao.AppConfigBoolean
import com.dravator.basic.dao.AppConfigHas
import com.dravator.basic.dao.utils.ConfigUtils
import com.dravator.basic.dao.utils.SiteUtil

/**
 * 在顶部添加倍速按钮，点击后在右侧展示倍速列表
 */
open class SpeedVideoPlayer : BaseAdvertVideoPlayer {

    companion object {
        /**
         * Labels for the button and the list rows. Index i here pairs with index i in mSpeedValue,
         * so index 3 shows "1.5X" and plays at 1.5f.
         */
        private val mSpeedData = listOf("0.5X", "1.0X", "1.25X", "1.5X", "2.0X")
        private val mSpeedValue = listOf(0.5f, 1.0f, 1.25f, 1.5f, 2.0f)
        /**
         * Index 1 is the 1.0X entry, used at start and after playback completes.
         */
        private const val DEFAULT_SPEED_INDEX = 1
    }

    private var mSpeedView: TextView? = null
    private var mSpeedLayout: RecyclerView? = null
    private var mSpeedAdapter: SpeedAdapter? = null
    /**
     * Single source for the button label, the highlighted row and the rate passed to setSpeed.
     */
    private var mCurrentSpeedIndex = DEFAULT_SPEED_INDEX

    /**
     * Invoked only when the panel really switches between shown and hidden, not on repeated
     * requests for the same state.
     */
    var onSpeedPanelVisibilityChanged: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 倍速按钮:可拔插的挂载在 topContainer 中
     */
    private fun addSpeedView() {
        // With this guard, repeated calls add at most one button, and nothing is added when there
        // is no top container.
        if (mSpeedView == null && mTopContainer != null) {
            mSpeedView = TextView(context)
            mSpeedView?.text = mSpeedData[DEFAULT_SPEED_INDEX]
            mSpeedView?.setTextColor(context.getColor(R.color.white))
            mSpeedView?.textSize = 14f
            mSpeedView?.setGravity(Gravity.CENTER)
            mSpeedView?.setPadding(DeviceUtils.dp2px(10f).toInt(), 0, DeviceUtils.dp2px(10f).toInt(), 0)
            mSpeedView?.setOnClickListener {
                //展示面板
                showSpeedLayout()
            }
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL
            )
            // Gravity END with CENTER_VERTICAL pins the button to the right side of the top bar.
            mTopContainer.addView(mSpeedView, params)
        }
    }

    private fun removeSpeedView() {
        if (mSpeedView != null) {
            mTopContainer?.removeView(mSpeedView)
            // Clearing the field lets addSpeedView build a new button later; until then
            // setSpeedViewVisible(true) does nothing.
            mSpeedView = null
        }
    }

    /**
     * 重置：播放完毕
     */
    private fun resetSpeed() {
        // Closes the panel, then returns the index, rate, label and highlight together to the 1.0X
        // entry.
        setSpeedPanelVisibility(false)
        mCurrentSpeedIndex = DEFAULT_SPEED_INDEX
        setSpeed(mSpeedValue[mCurrentSpeedIndex])
        mSpeedView?.text = mSpeedData[mCurrentSpeedIndex]
        mSpeedAdapter?.updateSelected(mCurrentSpeedIndex)
    }

    private fun setSpeedPanelVisibility(visible: Boolean) {
        // A panel that does not exist yet counts as hidden, so hiding it before the first tap
        // changes nothing and fires no callback.
        if ((mSpeedLayout?.visibility == VISIBLE) != visible) {
            mSpeedLayout?.visibility = if (visible) VISIBLE else GONE
            onSpeedPanelVisibilityChanged?.invoke(visible)
        }
    }

    private fun showSpeedLayout() {
        // 面板在首次展示时创建
        if (mSpeedLayout == null) {
            // Runs on the first tap only; later taps reuse the same RecyclerView and adapter.
            mSpeedAdapter = SpeedAdapter(context)
            mSpeedLayout = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mSpeedAdapter
                background = GradientDrawable().apply {
                    setColor(context.getColor(R.color.percent60translucentBlack))
                }
                // A clickable view consumes touches on its empty area, so those touches do not
                // reach the player underneath.
                isClickable = true
            }
            // 80dp wide, full player height, docked to the right edge.
            val params = FrameLayout.LayoutParams(
                DeviceUtils.dp2px(80f).toInt(),
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.END
            )
            addView(mSpeedLayout, params)
        }
        // The player's other UI is cleared before the panel appears.
        changeUiToClear()
        setSpeedPanelVisibility(true)
        // Re-syncs the highlight in case the index changed while the panel was hidden, for example
        // through resetSpeed or cloneParams.
        mSpeedAdapter?.updateSelected(mCurrentSpeedIndex)
    }

    public override fun init(context: Context) {
        super.init(context)
        val configList = ConfigUtils.configList
        // An explicit app config value takes precedence; without one, the button appears only for
        // the two site variants checked below.
        val showSpeedButton = if (AppConfigHas.hasAppConfig("isVideoPlayCanChangeSpeed")) {
            AppConfigBoolean.getAppConfigBoolean("isVideoPlayCanChangeSpeed")
        } else SiteUtil.isSiteVariant30() || SiteUtil.isSiteVariant41()
        if (showSpeedButton) {
            addSpeedView()
        }
    }

    public override fun hideAllWidget() {
        //如果展示了调速面板,所有ui界面则不再隐藏
        if (mSpeedLayout?.visibility == VISIBLE) {
            return
        }
        super.hideAllWidget()
    }

    override fun onCompletion() {
        super.onCompletion()
        resetSpeed()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        resetSpeed()
    }

    public override fun onClickUiToggle(e: MotionEvent?) {
        // While the panel is open, a tap only closes it; the normal show/hide toggle runs on the
        // next tap.
        if (mSpeedLayout?.visibility == VISIBLE) {
            //hide speed panel
            setSpeedPanelVisibility(false)
        } else {
            super.onClickUiToggle(e)
        }
    }

    public override fun cloneParams(from: GSYBaseVideoPlayer, to: GSYBaseVideoPlayer) {
        super.cloneParams(from, to)
        if (from is SpeedVideoPlayer && to is SpeedVideoPlayer) {
            // Only the index is copied here; the target's label and highlight are redrawn in
            // startWindowFullscreen and resolveNormalVideoShow.
            to.mCurrentSpeedIndex = from.mCurrentSpeedIndex
        }
    }

    public override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Once the normal view is restored, this player's label and highlight are redrawn from its
        // index.
        if (gsyVideoPlayer is SpeedVideoPlayer) {
            mSpeedView?.text = mSpeedData[mCurrentSpeedIndex]
            mSpeedAdapter?.updateSelected(mCurrentSpeedIndex)
        }
    }

    fun setSpeedViewVisible(visible: Boolean) {
        if (visible) {
            // Showing works only while the button exists; a removed button is not recreated here.
            if (mSpeedView != null) {
                mSpeedView?.visibility = VISIBLE
            }
        } else {
            removeSpeedView()
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The fullscreen player gets the index through cloneParams, and its label and highlight
        // are then refreshed from it.
        return super.startWindowFullscreen(context, actionBar, statusBar).also {
            if (it is SpeedVideoPlayer) {
                it.mSpeedView?.text = mSpeedData[it.mCurrentSpeedIndex]
                it.mSpeedAdapter?.updateSelected(it.mCurrentSpeedIndex)
            }
        }
    }
    inner class SpeedAdapter(private val context: Context) :
        RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder>() {

        /**
         * -1 means no row has been highlighted yet.
         */
        private var selectedPosition = -1

        /**
         * Rebinds both the old and the new row. For example, moving from 1 to 3 rebinds rows 1 and
         * 3, while the first call rebinds only the new row.
         */
        fun updateSelected(position: Int) {
            val old = selectedPosition
            selectedPosition = position
            if (old != -1) {
                notifyItemChanged(old)
            }
            notifyItemChanged(selectedPosition)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder {
            val textView = TextView(context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                textSize = 12f
                gravity = Gravity.CENTER
                setPadding(0, DeviceUtils.dp2px(8f).toInt(), 0, DeviceUtils.dp2px(8f).toInt())
            }
            return SpeedViewHolder(textView)
        }

        override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
            // Takes the holder's current position and skips binding when it is -1, meaning there
            // is no position.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition == -1) {
                return
            }
            holder.textView.run {
                text = mSpeedData[adapterPosition]
                if (selectedPosition == adapterPosition) {
                    Routes.applyThemeTextColor(this)
                } else {
                    setTextColor(context.getColor(R.color.white))
                }
                holder.itemView.setOnClickListener {
                    //if speed index same as current index, nothing to do
                    if (mCurrentSpeedIndex == adapterPosition) {
                        return@setOnClickListener
                    }
                    mCurrentSpeedIndex = adapterPosition
                    mSpeedView?.text = mSpeedData[adapterPosition]
                    setSpeed(mSpeedValue[adapterPosition])
                    updateSelected(adapterPosition)
                    //close the panel via post
                    mSpeedLayout?.post {
                        setSpeedPanelVisibility(false)
                    }
                }
            }
        }

        /**
         * The row count follows the label list, so every row position is valid in both lists.
         */
        override fun getItemCount(): Int = mSpeedData.size

        inner class SpeedViewHolder(val textView: TextView) :
            RecyclerView.ViewHolder(textView)
    }
}
