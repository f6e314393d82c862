/*
 * Shows a pager of splash adverts with a skip and countdown button and page indicator dots, and
 * tells an OnAdvertListener when the splash should end. onViewCreated reads the ad list from the
 * arguments and builds the pages through setupAdPages. It then wires one of two timing modes: a
 * countdown restarted for each page, or one total countdown with page turns driven by
 * scheduleAdvance on mainHandler. Child SplashAdFragment pages report back through the AdListener
 * callbacks. pendingPageTask and pageChangeListener are shared between these paths and must be
 * cleared in onDestroyView.
 */
package com.dravator.basic.main.launch

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dravator.basic.core.utils.ARouterUtils
import com.dravator.basic.core.utils.SystemBarUtils
import com.dravator.basic.dao.model.response.advert.AdvertBean
import com.dravator.basic.dao.model.response.main.SplashADBean
import com.dravator.basic.dao.utils.AdvertManager
import com.dravator.basic.main.R
import com.dravator.basic.main.adapter.ImageIndicatorAdapter
import com.dravator.basic.main.adapter.SplashAdFragmentPageAdapter
import com.dravator.basic.main.fragment.SplashAdFragment
import com.dravator.basic.main.widget.SplashSkipTextView
import com.dravator.carousel.ScrollableViewPager
import com.dravator.xinhuasdk.smartrefresh.itemdivider.VerticalDividerItemDecoration

class SplashAdvertFragment : Fragment(), SplashAdFragment.AdListener
{
    // Receives the end-of-splash signal; every exit path calls onNoAdvert on it.
    @JvmField
    var advertRealCallback: OnAdvertListener? = null

    lateinit var viewPager: ScrollableViewPager
    lateinit var rvIndicator: RecyclerView
    lateinit var tvSkip: SplashSkipTextView
    private var pageAdapter: SplashAdFragmentPageAdapter? = null
    // Filled from the "adList" argument in onViewCreated; null or empty ends the splash at once.
    private var adList: ArrayList<SplashADBean>? = null
    // The single page-advance task waiting on mainHandler; kept so that a new schedule or view
    // teardown can cancel it.
    private var pendingPageTask: Runnable? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    // Total countdown in milliseconds for the total mode, grown further by onCountdownTick when
    // that mode has a video of unknown length.
    private var countdownMillis = 0L
    @JvmField
    var supportSkip = true
    // Set when some video advert has no known duration, so the total countdown cannot be computed
    // up front.
    private var countdownDisabled = false

    private val mainHandler = Handler(Looper.getMainLooper())

    companion object
    {
        private const val DEFAULT_IMAGE_DURATION_MS = 2000L
        private const val PROGRESS_START_DELAY_MS = 200L

        // holdTime is in seconds and is scaled, while videoDuration is used as is; e.g. display
        // type 1 with holdTime 5 gives 5000, and another type with videoDuration 0 falls back to
        // defaultMs.
        fun getDisplayDuration(bean: SplashADBean, defaultMs: Long): Long
        {
            return if (bean.videoDisplayType == 1)
            {
                if (bean.holdTime > 0) bean.holdTime * 1000L else defaultMs
            }
            else
            {
                if (bean.videoDuration > 0) bean.videoDuration else defaultMs
            }
        }
    }

    interface OnAdvertListener
    {
        fun onNoAdvert()

        fun onAdvertFinish()

        // Default method, so implementers only need onAdvertFinish.
        fun onAdvertFinished() = onAdvertFinish()
    }

    override fun onCountdownTick(millisUntilFinished: Long)
    {
        // Only acts in the deferred mode, where some video length was unknown and the page reports
        // its remaining time itself.
        if (!countdownDisabled) return
        // Adds each tick's value to the running total, so the button shows the sum of the reported
        // times rather than a single page's time.
        countdownMillis += millisUntilFinished
        tvSkip.visibility = View.VISIBLE
        tvSkip.setCountdownDuration(countdownMillis)

        val currentPos = viewPager.currentItem
        val currentBean = adList?.getOrNull(currentPos)
        // Only a video on the first page drives an advance here, using the reported time as the
        // delay before page 1.
        if (currentPos == 0 && currentBean?.type == 2)
        {
            adList?.let { list ->
                scheduleAdvance(list, 0, millisUntilFinished)
            }
        }
    }

    override fun onAdClick(bean: SplashADBean)
    {
        val advertBean: AdvertBean? = bean.advertBean
        AdvertManager.onAdvertClick(advertBean)

        // The callback passed in removes the page listener and ends the splash, so the pager stops
        // reacting once the ad link has been handled.
        ARouterUtils.openUrl(context, 4, bean.url, null, true, true, {
            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
            advertRealCallback?.onNoAdvert()
        }, null, null)
    }

    private fun scheduleAdvance(list: ArrayList<SplashADBean>, fromPos: Int, durationOverride: Long?)
    {
        // Cancelling first keeps at most one advance pending, so a quick manual swipe cannot
        // trigger two page turns.
        pendingPageTask?.let { mainHandler.removeCallbacks(it) }
        pendingPageTask = null
        // The last page never auto-advances; with an empty list lastIndex is -1, so this also
        // returns.
        if (fromPos >= list.lastIndex) return

        val delay = durationOverride ?: run {
            val bean = list[fromPos]
            if (bean.type == 2)
            {
                // Default 0 means a video without a known duration gets no timer; onCountdownTick
                // schedules it later.
                getDisplayDuration(bean, 0L)
            }
            else
            {
                if (bean.holdTime <= 0) DEFAULT_IMAGE_DURATION_MS else bean.holdTime * 1000L
            }
        }
        // A zero delay leaves the page waiting, without a timer, instead of skipping it instantly.
        if (delay <= 0) return

        // Moves on to the next page once the current one has been shown long enough
        val task = Runnable { viewPager.currentItem = fromPos + 1 }
        // Setting currentItem fires onPageSelected, which schedules the next step, so pages chain
        // one after another, e.g. holdTime 3 then 0 gives 3000 ms, then 2000 ms.
        pendingPageTask = task
        mainHandler.postDelayed(task, delay)
    }

    override fun onAdDismissed()
    {
        // Posted so the callback and listener removal run on the main thread after the caller
        // returns.
        Handler(Looper.getMainLooper()).post {

            advertRealCallback?.onNoAdvert()

            pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        }
    }

    fun play()
    {
        // play can be called before onCreateView has run, when the pager does not exist yet.
        if (!::viewPager.isInitialized) return
        pageAdapter?.let { adapter ->
            val currentPosition = viewPager.currentItem
            val fragment = adapter.getItem(currentPosition) as? SplashAdFragment
            fragment?.play()
        }
    }

    private fun setupAdPages(list: ArrayList<SplashADBean>)
    {
        val adapter = SplashAdFragmentPageAdapter(childFragmentManager, list)
        pageAdapter = adapter
        viewPager.adapter = adapter
        // A limit equal to the page count keeps every ad page alive, so playback state is not lost
        // while swiping.
        viewPager.offscreenPageLimit = list.size
        viewPager.visibility = View.VISIBLE

        // A single advert shows no indicator dots.
        if (list.size > 1) rvIndicator.visibility = View.VISIBLE

        // Reports an impression for every advert up front, not when its page is shown.
        for (bean in list)
        {
            AdvertManager.onAdvertShow(bean.advertBean)
        }

        rvIndicator.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvIndicator.addItemDecoration(VerticalDividerItemDecoration.Builder(requireContext()).apply {
            sizeResId(R.dimen.size_8)
            colorResId(R.color.trans)
            mShowHeader = true
            mShowLastDivider = true
        }.build())
        rvIndicator.adapter = ImageIndicatorAdapter(requireContext(), list.size)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view: View = inflater.inflate(R.layout.fragment_splash_advert, container,false);

        viewPager = view.findViewById(R.id.view_pager)

        rvIndicator = view.findViewById(R.id.recycler_view_indicator)

        tvSkip = view.findViewById(R.id.tv_skip)

        // Pushes the skip button below the status bar; only margin-capable layout params can take
        // the offset.
        val layoutParams = tvSkip.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams)
        {
            val statusHeight = SystemBarUtils.getStatusBarHeight(context)
            layoutParams.topMargin += statusHeight
            tvSkip.layoutParams = layoutParams
        }

        return view
    }

    override fun onDestroyView()
    {
        // Stops a delayed page change from touching the pager after its view has been destroyed.
        pendingPageTask?.let { mainHandler.removeCallbacks(it) }
        pendingPageTask = null
        pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
        pageChangeListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Skip support defaults to true when the argument is missing.
        arguments?.let {
            adList = it.getParcelableArrayList("adList")
            supportSkip = it.getBoolean("isSupportSkip", true)
        }

        adList?.let { list ->
            if (list.isEmpty())
            {
                advertRealCallback?.onNoAdvert()
                // This return leaves onViewCreated itself, because let is inline, so no pages or
                // timers are set up.
                return
            }

            // Selects the per-page countdown mode instead of a single total countdown
            if (TextUtils.equals("YOUR_APP_ID", "YOUR_APP_ID"))
            {
                setupAdPages(list)

                tvSkip.setSupportSkipAD(supportSkip)
                tvSkip.setOnClickListener { advertRealCallback?.onNoAdvert() }

                val firstBean = list[0]
                // Same rule as the page listener below: e.g. an image with holdTime 0 counts down
                // 2000 ms, and a video falls back to 2000 ms when it has no duration.
                val firstDurationMs = if (firstBean.type == 2)
                {
                    getDisplayDuration(firstBean, DEFAULT_IMAGE_DURATION_MS)
                } else
                {
                    if (firstBean.holdTime > 0) firstBean.holdTime * 1000L else DEFAULT_IMAGE_DURATION_MS
                }
                tvSkip.setCountdownDuration(firstDurationMs)
                // When a page's countdown ends it moves to the next page, and after the last one
                // it ends the splash.
                tvSkip.setOnCountDownFinishListener {
                    val nextPosition = viewPager.currentItem + 1
                    if (nextPosition < list.size)
                    {
                        viewPager.currentItem = nextPosition
                    }
                    else
                    {
                        advertRealCallback?.onNoAdvert()
                    }
                }

                // The button appears after a short delay instead of immediately.
                tvSkip.postDelayed({
                    tvSkip.visibility = View.VISIBLE
                }, PROGRESS_START_DELAY_MS)

                val adListCopy = list
                viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    // Tracks the last selected page so play is only called when the selection
                    // really changes.
                    var currentPosition = 0

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        val previousPosition = currentPosition
                        if (previousPosition != position) {
                            val selectedFragment = pageAdapter?.getItem(position) as? SplashAdFragment
                            selectedFragment?.play()
                        }
                        currentPosition = position

                        val bean = adListCopy[position]
                        val durationMs = if (bean.type == 2)
                        {
                            getDisplayDuration(bean, DEFAULT_IMAGE_DURATION_MS)
                        } else
                        {
                            if (bean.holdTime > 0) bean.holdTime * 1000L else DEFAULT_IMAGE_DURATION_MS
                        }
                        // The countdown restarts for each selected page, so swiping back or
                        // forward resets the time shown.
                        tvSkip.cancelCountdown()
                        tvSkip.setCountdownDuration(durationMs)

                        val adapter = rvIndicator.adapter
                        if (adapter is ImageIndicatorAdapter) {
                            // Redraws all dots so that only the selected one is highlighted.
                            adapter.selectedPosition = position
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                })
            }
            else
            {
                setupAdPages(list)

                // Total mode: sums every page's time, e.g. images with holdTime 3 and 0 plus a
                // 5000 ms video give 3000+2000+5000 = 10000 ms.
                countdownMillis = 0L
                countdownDisabled = false
                for (bean in list)
                {
                    if (bean.type == 2)
                    {
                        val dur = getDisplayDuration(bean, 0L)
                        countdownMillis += dur
                        if (dur == 0L)
                        {
                            // One unknown video length is enough to hold back the total countdown;
                            // onCountdownTick then builds it from the pages' reports.
                            countdownDisabled = true
                        }
                    } else
                    {
                        countdownMillis += if (bean.holdTime <= 0) DEFAULT_IMAGE_DURATION_MS else bean.holdTime * 1000L
                    }
                }

                tvSkip.setSupportSkipAD(supportSkip)
                tvSkip.setOnClickListener { advertRealCallback?.onNoAdvert() }

                if (!countdownDisabled)
                {
                    tvSkip.setCountdownDuration(countdownMillis)
                    tvSkip.postDelayed({
                        tvSkip.visibility = View.VISIBLE
                    }, PROGRESS_START_DELAY_MS)
                }

                // Removes any listener left from an earlier setup so page changes are not handled
                // twice.
                pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
                pageChangeListener = object : ViewPager.OnPageChangeListener {
                    var currentPosition = 0

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                    override fun onPageSelected(position: Int) {
                        val previousPosition = currentPosition
                        if (previousPosition != position) {
                            (pageAdapter?.getItem(position) as? SplashAdFragment)?.play()
                        }
                        currentPosition = position

                        // Each newly selected page, whether reached by swipe or by timer, restarts
                        // its own advance timer.
                        scheduleAdvance(list, position, null)

                        val adapter = rvIndicator.adapter
                        if (adapter is ImageIndicatorAdapter) {
                            adapter.selectedPosition = position
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                }
                viewPager.addOnPageChangeListener(pageChangeListener!!)

                // Starts the chain for page 0, since onPageSelected is not called for the initial
                // page.
                scheduleAdvance(list, 0, null)

                // The end of the total countdown finishes the splash wherever the pager currently
                // is.
                tvSkip.setOnCountDownFinishListener {
                    pageChangeListener?.let { viewPager.removeOnPageChangeListener(it) }
                    advertRealCallback?.onNoAdvert()
                }
            }
        } ?: run {
            // Reached only when no ad list was supplied.
            advertRealCallback?.onNoAdvert()
        }
    }
}
