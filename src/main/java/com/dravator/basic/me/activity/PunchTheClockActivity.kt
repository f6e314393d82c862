/*
 * Shows a two-tab pager of punch-the-clock tasks, where both tabs are list fragments for the same
 * start and end time read from the launch bundle. Each fragment reports its count back through the
 * TaskCountListener callbacks. Those callbacks store the count and notify the pager adapter, which
 * makes TabLayoutMediator rebuild the tab titles with the new numbers. A TaskCompletedEvent from
 * the broadcast bus lowers the incomplete count the same way. initParam must set the times before
 * initView reads them, and initView must create pagerAdapter before any callback or event uses it.
 */
package com.dravator.basic.me.activity

import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dravator.basic.core.base.BaseTitleActivity
import com.dravator.basic.dao.appConfig.AppThemeInstance
import com.dravator.basic.dao.model.events.BroadcastEventBus
import com.dravator.basic.me.R
import com.dravator.basic.me.databinding.ActivityPunchTheClockBinding
import com.dravator.basic.me.fragment.PunchTheClockListFragment

import kotlinx.coroutines.launch

import events.TaskCompletedEvent

@Route(path = "/me/activity/PunchTheClockActivity")
class PunchTheClockActivity : BaseTitleActivity<ActivityPunchTheClockBinding>(), PunchTheClockListFragment.TaskCountListener {


    /**
     * 开始时间
     */
    lateinit var startTime: String
    /**
     * 结束时间
     */
    lateinit var endTime: String

    /**
     * Tab-title counters, overwritten by the fragment callbacks and lowered by completion events.
     */
    var completedTaskNum = 0
    var inCompleteTaskNum = 0
    private lateinit var pagerAdapter: PunchTheClockPagerAdapter

    override fun initData() {
        super.initData()
        lifecycleScope.launch {

            // Collects until lifecycleScope is cancelled when the activity is destroyed.
            BroadcastEventBus.events.collect { event ->
                when (event) {

                    is TaskCompletedEvent ->{
                        // Only the incomplete count drops, for example from 5 to 4, and the
                        // completed count waits for the next fragment callback.
                        inCompleteTaskNum -= 1
                        pagerAdapter.notifyDataSetChanged()
                    }

                }

            }
        }
    }

    override fun initParam(bundle: Bundle?): Boolean {
        bundle?.let {
            // A missing key makes getString return null, which toString turns into the text
            // "null". A null bundle leaves both times unset, so reading them later would throw.
            startTime = it.getString("START_TIME").toString()
            endTime = it.getString("END_TIME").toString()
        }
        return super.initParam(bundle)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        topView.visibility = View.GONE
        with(titleBar) {
            visibility = View.VISIBLE
            setTitle("打卡列表")
            setLeftButton(0, R.drawable.ic_left_back_black) { finish() }
        }
        val themeColor = AppThemeInstance.getInstance().getThemeColor()
        with(binding) {
            tvTip.text = context.getString(R.string.punch_the_clock_tip,startTime, endTime)
            // Unselected tabs use black text and the selected tab uses the theme color.
            tabLayout.setTabTextColors(
                ContextCompat.getColor(context, R.color.black),
                themeColor
            )
            tabLayout.setSelectedTabIndicatorColor(themeColor)

            val viewPager = viewPager
            pagerAdapter = PunchTheClockPagerAdapter(this@PunchTheClockActivity)
            viewPager.adapter = pagerAdapter
            // With only two pages, a limit of 2 creates both fragments at once, so both counts
            // arrive before the second tab is ever shown.
            viewPager.offscreenPageLimit = 2
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The selected tab gets a bold label; for example, with 3 open tasks, tab 0 reads
                // 未完成（3件）.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    with(tab) {
                        this.text = if (this.position == 0) {
                            Html.fromHtml("<b><font>未完成</font></b><small><font>（${inCompleteTaskNum}件）</font></small>")
                        } else {
                            Html.fromHtml("<b><font>已完成</font></b><small><font>（${completedTaskNum}件）</font></small>")
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    with(tab) {
                        this.text = if (this.position == 0) {
                            Html.fromHtml("<font>未完成</font><small><font>（${inCompleteTaskNum}件）</font></small>")
                        } else {
                            Html.fromHtml("<font>已完成</font><small><font>（${completedTaskNum}件）</font></small>")
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

            })
            // With TabLayoutMediator's default auto-refresh, every notifyDataSetChanged reruns
            // this block, which rebuilds the titles from the current counts.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                if (position == 0) {
                    tab.text =
                        Html.fromHtml("<font>未完成</font><small><font>（${inCompleteTaskNum}件）</font></small>")
                } else {
                    tab.text =
                        Html.fromHtml("<font>已完成</font><small><font>（${completedTaskNum}件）</font></small>")
                }
            }.attach()
        }
    }

    private class PunchTheClockPagerAdapter(private val activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = 2

        /**
         * The position is handed to the fragment and matches the tab order above, where 0 is the
         * incomplete tab. The casts require the host to be PunchTheClockActivity.
         */
        override fun createFragment(position: Int): Fragment {
            return PunchTheClockListFragment()
                .withArguments(position, (activity as PunchTheClockActivity).startTime, (activity as PunchTheClockActivity).endTime)
                .also { it.setTaskCountListener(activity as PunchTheClockListFragment.TaskCountListener) }
        }

    }

    override fun completed(completedTaskNum: Int) {
        this.completedTaskNum = completedTaskNum
        pagerAdapter.notifyDataSetChanged()
    }

    override fun inComplete(inCompleteTaskNum: Int) {
        this.inCompleteTaskNum = inCompleteTaskNum
        pagerAdapter.notifyDataSetChanged()
    }
}
