/*
 * Shows a full-screen short-video child fragment for one column, stacked over a list of that
 * column's live channels. The channel list comes from a presenter and arrives in
 * handleChannelListById, and the video is then slid down by the list's height. A tap or upward
 * swipe on a touch overlay enters full-screen mode. In that mode the video slides back to the top,
 * pull-to-refresh is turned off, a TdLiveEvent is posted and a live-count view appears, and
 * clicking that view undoes all of this. isFullScreen is shared by the touch handler, the event
 * subscriber, the lifecycle callbacks and showLiveCount, all of which also use llLiveCount, which
 * exists only after initWidget has run.
 */
package com.dravator.basic.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dravator.basic.common.utils.DeviceUtils
import com.dravator.basic.common.widget.extend.setGone
import com.dravator.basic.common.widget.extend.setVisible
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.dao.model.events.TdLiveEvent
import com.dravator.basic.dao.model.events.TdSlideUpToViewEvent
import com.dravator.basic.dao.model.params.main.ChannelLiveListparams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.LiveChannelListResult
import com.dravator.basic.dao.model.response.news.LiveNewBean
import com.dravator.basic.dao.model.response.news.NewsLiveContentResult
import com.dravator.basic.dao.presenter.main.LiveFullscreenChannelPresenter
import com.dravator.basic.dao.wrapper.main.LiveFullscreenChannelWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.LiveExplorationShopAdapter
import com.dravator.basic.main.databinding.FragmentLiveExplorationShopBinding
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration
import kotlin.math.abs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/LiveExplorationShopFragment")
open class LiveExplorationShopFragment : BaseViewBindingFragment<FragmentLiveExplorationShopBinding>(), LiveFullscreenChannelWrapper.View {

    /**
     * startX and startY hold the ACTION_DOWN position, which ACTION_UP compares against to tell a
     * swipe from a tap.
     */
    private var startX: Float = 0.0f
    private var startY: Float = 0f
    /**
     * Comes from the bundle, or stays empty if the key is missing. It is used for the list
     * request, as the child video's channel id and to filter TdSlideUpToViewEvent.
     */
    private var columnId: String = ""
    /**
     * Set only in handTouchAndClick, and only when the parent is a LiveFullscreenFragment. Cleared
     * in onLiveCountClick. While it is true, the overlay passes touches through.
     */
    var isFullScreen: Boolean = false
    /**
     * Created once on the first requestChannelList call and reused for later refreshes.
     */
    private var livePresenter: LiveFullscreenChannelWrapper.Presenter? = null
    /**
     * Inflated in addLiveCountView and added to MainFragment's root layout rather than to this
     * fragment's views, so onDestroyView has to remove it by hand.
     */
    private lateinit var llLiveCount: View

    companion object {
        const val COLUMN_ID = "columnId"
    }

    override fun initBundle(bundle: Bundle?) {
        super.initBundle(bundle)
        bundle?.let { columnId = it.getString(COLUMN_ID) ?: "" }
    }

    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        requestChannelList()

        addFragment(R.id.fc_video, ARouter.getInstance().build("/main/ShortVideoFullscreenFragment").withParcelable("channel", ChannelBean().apply {
            id = columnId
            alias = "dgzhubotandian"
        }).navigation() as Fragment, null)
    }

    /**
     * Ignored, because requestChannelList creates and keeps its own presenter.
     */
    override fun setPresenter(presenter: LiveFullscreenChannelWrapper.Presenter?) {

    }

    /**
     * Only a null result is acted on; it goes through handleChannelListById so the list is hidden
     * and the refresh is finished.
     */
    override fun handleChannelList(result: LiveChannelListResult?) {
        // The presenter reports a failed live request here, with null.
        if (result == null) {
            handleChannelListById(null)
        }
    }

    override fun handleChannelListById(result: NewsLiveContentResult?) {
        // Refresh is finished first, so the spinner stops on both the failure path and the success
        // path.
        viewBinding.refreshLayout.finishRefresh()
        if (result == null || !result.isSuccess || result.list.isNullOrEmpty()) {
            viewBinding.rlLive.setGone()
            return
        }
        viewBinding.rlLive.setVisible()
        // The adapter is built once, and later refreshes swap in data through setList.
        if (viewBinding.rlLive.adapter == null) {
            viewBinding.rlLive.adapter = LiveExplorationShopAdapter(result.list).apply {
                setOnItemClickListener { adapter, _, position ->
                    ARouterUtils.openLiveNew(this.context, adapter.getItem(position) as LiveNewBean)
                }
            }
        } else {
            (viewBinding.rlLive.adapter as LiveExplorationShopAdapter).setList(result.list)
        }
        // For example, a list of 3 items shows "3个直播".
        llLiveCount.findViewById<TextView>(R.id.tv_live_count).text = "${result.list.size}个直播"
        // No decoration yet means this is the first successful load, so the divider is added only
        // once and the initial slide happens only once.
        if (viewBinding.rlLive.itemDecorationCount == 0) {
            viewBinding.rlLive.addItemDecoration(
                VerticalDividerItemDecoration.Builder(viewBinding.rlLive.context)
                    .setSizeRes(R.dimen.dimen20)
                    .setColorRes(R.color.transparent)
                    .showHeader(true)
                    .showFooter(true)
                    .build()
            )
            // Posted so that rlLive has been laid out; its height is how far the video moves down.
            viewBinding.rlLive.post { slideVideoTo(viewBinding.rlLive) }
        }
    }

    override fun handleError(flag: Boolean, tips: String?, type: Int, errorCode: String?) {

    }

    override fun initWidget(bundle: Bundle?) {
        super.initWidget(bundle)
        addLiveCountView()
        viewBinding.apply {
            refreshLayout.setOnRefreshListener {
                // A refresh reloads the list and also replaces the video with a new child fragment
                // for the same channel.
                requestChannelList()
                replaceFragment(
                    R.id.fc_video,
                    ARouter.getInstance().build("/main/ShortVideoFullscreenFragment").withParcelable("channel", ChannelBean().apply {
                        id = columnId
                        alias = "dgzhubotandian"
                    }).navigation() as Fragment,
                    null
                )
            }
            touchView.setOnTouchListener { v, event ->
                if (isFullScreen)return@setOnTouchListener false
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startX = event.x
                        startY = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        val offsetX = event.x - startX
                        val offsetY = event.y - startY
                        // For example, down at (100,500) and up at (105,300) gives offsetX 5 and
                        // offsetY -200, an upward, mostly vertical swipe, so it triggers. Up at
                        // (102,503) gives a sum of 5, under 20, so it counts as a tap. offsetX 80
                        // and offsetY -10 is horizontal, so nothing happens.
                        if ((offsetY < 0 && abs(offsetX) < abs(offsetY)) || abs(offsetX) + abs(offsetY) < 20) {
                            //上滑或点击
                            handTouchAndClick()
                        }
                    }

                }
                // Every event that reaches here is consumed, ACTION_MOVE included, so the overlay
                // blocks what lies beneath it.
                return@setOnTouchListener true
            }
        }
    }

    private fun addLiveCountView() {
        viewBinding.apply {
            // Inflated with no parent, so its layout params are set by hand just below.
            llLiveCount = LayoutInflater.from(context)
                .inflate(R.layout.layout_live_exploration_more, null)
            llLiveCount.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // These rules only apply if the view ends up in a RelativeLayout that also
                // contains custom_title_bar.
                addRule(RelativeLayout.ALIGN_BOTTOM, R.id.custom_title_bar)
                setMargins(0, 0, 0, DeviceUtils.dpToPx(llLiveCount.context, 12f).toInt())
            }
            llLiveCount.setOnClickListener {
                onLiveCountClick(it, this)
            }
            // Starts hidden and is shown only in full-screen mode.
            llLiveCount.setGone()
            ((parentFragment?.parentFragment) as? MainFragment)?.view?.findViewById<RelativeLayout>(
                R.id.main_fragment_root
            )?.addView(llLiveCount)
        }
    }

    /**
     * Undoes handTouchAndClick: it tells the parent, clears full-screen mode, brings back the
     * overlay and refresh, and posts TdLiveEvent false.
     */
    private fun onLiveCountClick(it:View,binding: FragmentLiveExplorationShopBinding) {
        (parentFragment as? LiveFullscreenFragment)?.liveExplorationShopTouch(false)
        isFullScreen = false
        binding.touchView.visibility = View.VISIBLE
        binding.tvSlideUpToView.visibility = View.VISIBLE
        viewBinding.refreshLayout.setEnableRefresh(true)
        EventBus.getDefault().post(TdLiveEvent(columnId, false))
        // Posted so the slide reads rlLive's height after layout.
        binding.rlLive.post { slideVideoDown(binding) }
        it.setGone()
    }

    private fun slideVideoUp(binding: FragmentLiveExplorationShopBinding) {
        // translationY 0 puts the video back at its laid-out position.
        binding.fcVideo.animate().translationY(0f)
            .setDuration(300)
            .start()
    }

    /**
     * The overlay, the refresh and the TdLiveEvent post change whatever the parent is, but
     * full-screen mode and the live-count view only take effect under a LiveFullscreenFragment
     * parent.
     */
    private fun handTouchAndClick() {
        viewBinding.apply {
            touchView.visibility = View.GONE
            tvSlideUpToView.visibility = View.GONE
            refreshLayout.setEnableRefresh(false)
            EventBus.getDefault().post(TdLiveEvent(columnId, true))
            (parentFragment as? LiveFullscreenFragment)?.let {
                it.liveExplorationShopTouch(true)
                isFullScreen = true
                rlLive.post { slideVideoUp(this) }
                llLiveCount.setVisible()
            }
        }
    }

    private fun slideVideoDown(binding: FragmentLiveExplorationShopBinding) {
        // Moves the video down by the list's current height, the same as slideVideoTo.
        binding.fcVideo.animate().translationY(binding.rlLive.height.toFloat())
            .setDuration(300)
            .start()
    }

    private fun slideVideoTo(alignTop: RecyclerView) {
        viewBinding.apply {
            this.fcVideo.animate().translationY(alignTop.height.toFloat())
                .setDuration(300)
                .start()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: TdSlideUpToViewEvent) {
        // Events for other columns are ignored. The overlay and hint show only when slide-up is
        // supported and full-screen mode is off.
        if (TextUtils.equals(event.columnId, columnId)) {
            viewBinding.touchView.setVisibility(if (event.isSupportSlideUp && !isFullScreen) View.VISIBLE else View.GONE)
            viewBinding.tvSlideUpToView.setVisibility(if (event.isSupportSlideUp && !isFullScreen) View.VISIBLE else View.GONE)
        }
    }

    override fun onPause() {
        // The view lives in an ancestor's layout, so it has to be hidden by hand when this
        // fragment pauses.
        llLiveCount.setGone()
        super.onPause()
    }

    override fun onResume() {
        // It is shown again on resume only if full-screen mode is still on.
        if (isFullScreen) {
            llLiveCount.setVisible()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        (llLiveCount.parent as? ViewGroup)?.removeView(llLiveCount)
        super.onDestroyView()
    }

    private fun requestChannelList() {
        if (livePresenter == null) {
            livePresenter = LiveFullscreenChannelPresenter(context, this)
            livePresenter?.attach()
        }
        livePresenter?.getLiveChannelList(ChannelLiveListparams().apply {
            columnId = this@LiveExplorationShopFragment.columnId
            // A single page of up to 1000 items; no further pages are requested.
            pageNum = 1
            pageSize = 1000
        })
    }

    open fun showLiveCount(show: Boolean) {
        // The view is shown only when the caller asks for it and full-screen mode is on; otherwise
        // it is hidden.
        llLiveCount.setVisibility(if (show && isFullScreen) View.VISIBLE else View.GONE)
    }
}
